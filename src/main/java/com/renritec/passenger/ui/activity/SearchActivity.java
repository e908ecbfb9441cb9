/*
 * Lets the user pick a place and returns it to the caller as an activity result. The type extra
 * sets the mode. Common mode queries Baidu's suggestion search; station and airport modes ask the
 * presenter for a list and then filter it locally as the user types. Typed text comes through a
 * debounced stream. suggestions holds the rows shown, and allEntities keeps the full presenter
 * list that each filter starts from. Picking another city runs the initial query again, and
 * tapping a row writes the name, id and coordinates into the result Intent and finishes.
 */
package com.renritec.passenger.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renritec.passenger.R;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.contract.SearchContract;
import com.renritec.passenger.presenter.SearchPresenter;
import com.renritec.passenger.data.entity.SearchEntity;
import com.renritec.passenger.ui.adapter.SearchAdapter;
import com.renritec.passenger.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchActivity extends RootActivity<SearchPresenter> implements OnGetSuggestionResultListener, SearchContract.View2 {

    private SearchAdapter adapter;
    /**
     * Stays empty until a city extra or a picked city arrives; while it is empty,
     * filterSuggestions does nothing.
     */
    private String city = "";
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.search_edit)
    EditText mSearchEdit;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private SuggestionSearch suggestionSearch = null;
    /**
     * Holds the rows shown. Every change clears and refills this same list object, the one passed
     * to SearchAdapter, and then calls notifyDataSetChanged.
     */
    private List<SearchEntity> suggestions = new ArrayList<>();
    /**
     * Holds the full station or airport list from the presenter. Filtering reads from it and
     * writes matches into suggestions, so the source data survives each filter. Nothing fills it
     * in common mode.
     */
    private List<SearchEntity> allEntities = new ArrayList<>();
    // 搜索类型 common 普通地图搜索  station 火车站  airport 机场
    private String searchType = "common";

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_view;
    }

    @Override
    protected void initEventAndData() {
        // readIntentExtras must run first. initRecyclerView hands searchType to the adapter and
        // shows city, and requestSuggestions branches on both.
        readIntentExtras();
        initSearchListeners();
        initRecyclerView();
        // Created before requestSuggestions, which uses it in common mode. The text stream cannot
        // emit earlier, because the first emission is skipped and later ones wait 500 ms.
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);
        requestSuggestions();
    }

    private void initRecyclerView() {
        if (!TextUtils.isEmpty(city)) {
            mCityTv.setText(city);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(suggestions, searchType);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions beyond the current suggestions list.
                if (position < suggestions.size()) {
                    SearchEntity entity = suggestions.get(position);
                    // 返回 id数据 名称  经纬度
                    Intent intent = new Intent();
                    // The address extra comes from the field that matches the mode: airport_name
                    // with airport_id, station_name with station_id, or the map address with no
                    // id. Lat and Lng are added in every mode.
                    if ("airport".equals(searchType)) {
                        intent.putExtra("address", entity.getAirport_name());
                        intent.putExtra("airport_id", entity.getAirport_id());
                    } else if ("station".equals(searchType)) {
                        intent.putExtra("address", entity.getStation_name());
                        intent.putExtra("station_id", entity.getStation_id());
                    } else {
                        intent.putExtra("address", entity.getAddress());
                    }
                    intent.putExtra("Lat", entity.getLat());
                    intent.putExtra("Lng", entity.getLng());

                    // RESULT_OK with this Intent passes the choice back to the activity that
                    // started this one for a result.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    private void initSearchListeners() {
        // Returning false lets the touch continue to the cancel view's normal handling; the only
        // extra effect is taking focus off the search box.
        mCancelTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mSearchEdit.clearFocus();
                return false;
            }
        });
        // textChanges emits the current text on subscribe; skip(1) drops that first value before
        // the 500 ms debounce, so only user edits search. observeOn is needed because debounce
        // delivers off the main thread; the subscription ends when the screen is destroyed.
        RxTextView.textChanges(mSearchEdit)
                .skip(1)
                //控制请求频次
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CharSequence>bindToLife())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        filterSuggestions(charSequence);
                    }

                    // Common mode sends a Baidu request whose answer comes later in
                    // onGetSuggestionResult. Station and airport modes filter allEntities
                    // synchronously. With empty text, common mode searches for the city name
                    // itself, and the other modes keep every named entity, since indexOf of an
                    // empty string is 0.
                    public void filterSuggestions(CharSequence charSequence) throws Exception {
                        if (!TextUtils.isEmpty(city)) {
                            if ("common".equals(searchType)) {
                                if (TextUtils.isEmpty(charSequence.toString())) {
                                    suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(city).city(city));
                                } else {
                                    suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(charSequence.toString()).city(city));
                                }

                            } else if ("station".equals(searchType)) {
                                suggestions.clear();
                                for (SearchEntity entity : allEntities) {
                                    String entityName = entity.getStation_name();
                                    if (!TextUtils.isEmpty(entityName)) {
                                        // indexOf is -1 only when the typed text is absent, so a
                                        // case-sensitive match anywhere in the name keeps the
                                        // entity; entities with empty names never appear while
                                        // filtering.
                                        if (entityName.indexOf(charSequence.toString()) >= 0) {
                                            suggestions.add(entity);
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();

                            } else if ("airport".equals(searchType)) {
                                suggestions.clear();
                                for (SearchEntity entity : allEntities) {
                                    String entityName = entity.getAirport_name();
                                    if (!TextUtils.isEmpty(entityName)) {
                                        if (entityName.indexOf(charSequence.toString()) >= 0) {
                                            suggestions.add(entity);
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * A missing extra keeps the default, an empty city or the common type. A type other than the
     * three known values makes both requestSuggestions and filtering do nothing.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("city")) {
            city = intent.getStringExtra("city");
        }
        if (intent.hasExtra("type")) {
            searchType = intent.getStringExtra("type");
        }
    }

    private void requestSuggestions() {
        if ("common".equals(searchType)) {
            suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(city).city(city));
        } else if ("station".equals(searchType)) {
            // Removes every 市 and 省 character from the city name before the presenter request; the
            // reply arrives in showSearchResults.
            mPresenter.searchStation(city.replace("市", "").replace("省", ""));
        } else if ("airport".equals(searchType)) {
            mPresenter.searchAirport(city.replace("市", "").replace("省", ""));
        }
    }

    @Override
    public void showSearchResults(List<SearchEntity> list) {
        // Replaces both lists with the presenter's result, and a null or empty list leaves both
        // empty. Text already typed is not applied again, so the full list shows until the next
        // edit.
        allEntities.clear();
        suggestions.clear();
        if (list != null && list.size() > 0) {
            suggestions.addAll(list);
            allEntities.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // A null result, or a result with no suggestion list, keeps the current rows instead of
        // clearing them.
        if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
            return;
        }
        suggestions.clear();
        for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
            // Drops any suggestion with a null point, a point that CommonUtils.isZeroCoordinate
            // flags, or an empty key.
            if (info.pt != null && !CommonUtils.isZeroCoordinate(info.pt.latitude, info.pt.longitude)
                    && !TextUtils.isEmpty(info.key)) {
                SearchEntity entity = new SearchEntity();
                entity.setAddress(info.key);
                // Coordinates are stored as strings by concatenation, e.g. a latitude of 39.9
                // becomes "39.9".
                entity.setLat(info.pt.latitude + "");
                entity.setLng(info.pt.longitude + "");
                entity.setCity_name(info.city);
                entity.setDistrict(info.district);
                suggestions.add(entity);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Releases the Baidu search object before the base class's onDestroy runs.
        suggestionSearch.destroy();
        super.onDestroy();
    }

    public void selectCity(View view) {
        Intent intent = new Intent(this, CityActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches selectCity. A cancelled pick or an empty city name keeps the
        // current city and its rows.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String cityName = data.getStringExtra("city");
            if (!TextUtils.isEmpty(cityName)) {
                city = cityName;
                mCityTv.setText(city);
                // Runs the mode's initial query again for the new city; text typed earlier is not
                // reapplied.
                requestSuggestions();
            }
        }
    }
}
