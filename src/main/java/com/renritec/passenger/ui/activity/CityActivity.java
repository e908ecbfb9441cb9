/*
 * Lets the user pick a city and hands the chosen name back to the calling activity in the "city"
 * extra with RESULT_OK. initEventAndData sets up three ways to choose: the sorted full list under
 * a header that holds the current city and a grid of hot cities, a result list filtered live from
 * the search box, and a letter sidebar that scrolls the full list. It then asks the presenter for
 * the cities. showCities appends them to the shared cities list, sorts it and refreshes the
 * adapter. searchCities filters that same list, so a search can only match cities that have
 * already been delivered.
 */
package com.renritec.passenger.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renritec.passenger.R;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.config.AppConfig;
import com.renritec.passenger.data.entity.CityEntity;
import com.renritec.passenger.contract.CityListContract;
import com.renritec.passenger.presenter.CityListPresenter;
import com.renritec.passenger.ui.adapter.CityAdapter;
import com.renritec.passenger.ui.adapter.CityListAdapter;
import com.renritec.passenger.ui.adapter.HotCityAdapter;
import com.renritec.passenger.util.CityComparator;
import com.renritec.passenger.widget.NoScrollGridView;
import com.renritec.passenger.widget.SideBar;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CityActivity extends RootActivity<CityListPresenter> implements CityListContract.View2 {

    /**
     * Built from the cities field in initEventAndData; showCities calls notifyDataSetChanged on it
     * after changing that list.
     */
    private CityListAdapter cityAdapter;
    private CityAdapter searchAdapter;
    @BindView(R.id.search_view)
    EditText mSearchEdt;
    @BindView(R.id.list_view)
    StickyListHeadersListView mListView;
    @BindView(R.id.listview_search_result)
    ListView mResultListView;
    @BindView(R.id.sidebar)
    SideBar mSideBar;
    @BindView(R.id.slide_dialog)
    TextView mSideDialog;
    @BindView(R.id.empty_ll)
    LinearLayout mEmptyLl;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.empty_iv)
    ImageView mEmptyImg;
    /**
     * Filled by showCities and kept sorted with CityComparator. The full-list click handler
     * indexes into it with position minus one, so its order must match the order the list shows.
     */
    private List<CityEntity> cities = new ArrayList<>();
    /**
     * Replaced on every non-empty search; the result-list click handler reads the tapped row from
     * it by position.
     */
    private List<CityEntity> searchResults = new ArrayList<>();

    private View headerView;
    /**
     * Replaced in initEventAndData by the hot_city_items array; the grid click handler maps the
     * tapped position into it.
     */
    private List<String> hotCities = new ArrayList<>();
    private NoScrollGridView hotCityGrid;
    private TextView cityTextView;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choice_city_view;
    }

    @Override
    protected void initEventAndData() {
        mEmptyTv.setText(getString(R.string.city_empty_txt));
        mEmptyImg.setImageResource(R.mipmap.icon_popup_warning);
        // The header is inflated without a parent and added before the sticky list's adapter is
        // set. It therefore sits at position 0 and shifts every city row down by one.
        headerView = View.inflate(this, R.layout.city_head_view, null);
        hotCityGrid = headerView.findViewById(R.id.grid_view);
        cityTextView = headerView.findViewById(R.id.city_tv);

        // The current-city label is overwritten only when AppConfig.city holds text; otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(AppConfig.city)) {
            cityTextView.setText(AppConfig.city);
        }
        mListView.addHeaderView(headerView);
        cityAdapter = new CityListAdapter(CityActivity.this, cities);
        mListView.setAdapter(cityAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so a tap on it does nothing; a tap at position 3 maps
                // to cities.get(2).
                if (position == 0) {
                    //选项头
                } else {
                    CityEntity city = cities.get(position - 1);
                    returnCity(city.getName());
                }
            }
        });
        hotCities = Arrays.asList(getResources().getStringArray(R.array.hot_city_items));
        hotCityGrid.setAdapter(new HotCityAdapter(CityActivity.this, hotCities));
        hotCityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String cityName = hotCities.get(position);
                returnCity(cityName);
            }
        });
        // Starts with no cities; the text-change handler gives it each result list through
        // setCities.
        searchAdapter = new CityAdapter(this, null);
        mResultListView.setAdapter(searchAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityEntity cityEntity = searchResults.get(position);
                returnCity(cityEntity.getName());
            }
        });
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The "热门" entry jumps to position 0, where the header with the hot-city grid
                // sits.
                if (s.equals("热门")) {
                    mListView.setSelection(0);
                    return;
                }
                //该字母首次出现的位置
                int position = cityAdapter.getPositionForSection(s.charAt(0));
                // A found city scrolls the list to its row, one below its index because of the
                // header.
                if (position >= 0) {
                    mListView.setSelection(position + 1);
                }
            }
        });
        mSideBar.setTextView(mSideDialog);

        // RxTextView.textChanges emits the current text as soon as it is subscribed, so the
        // initially empty box hides the result list and the empty view from the start.
        RxTextView.textChanges(mSearchEdt).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                onSearchTextChanged(charSequence);
            }

            void onSearchTextChanged(CharSequence search) throws Exception {
                String key = search.toString();
                // An empty key hides both the result list and the empty view.
                if (TextUtils.isEmpty(key)) {
                    mEmptyLl.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    mResultListView.setVisibility(View.VISIBLE);
                    // When nothing matches, the result list stays visible, is given the empty
                    // list, and the empty view is shown; for example, the key "xyz" with no
                    // matching name or pinyin gives size 0.
                    searchResults = searchCities(key);
                    if (searchResults == null || searchResults.size() == 0) {
                        mEmptyLl.setVisibility(View.VISIBLE);
                        searchAdapter.setCities(searchResults);
                    } else {
                        mEmptyLl.setVisibility(View.GONE);
                        searchAdapter.setCities(searchResults);
                    }
                }
            }
        });

        // Called last, so cityAdapter and all listeners already exist when showCities refreshes
        // the list.
        loadCities();
    }

    private void loadCities() {
        // Shows the loading state before the presenter request; the results arrive in showCities.
        showLoading();
        mPresenter.loadCities();
    }

    @Override
    public void showCities(List<CityEntity> list) {
        cities.addAll(list);
        Collections.sort(cities, new CityComparator());
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * A city matches when its name contains the key anywhere, or when its pinyin starts with the
     * upper-cased key. For example, the key "bei" becomes "BEI" and matches a pinyin starting with
     * "BEI". An empty key returns an empty list.
     */
    private List<CityEntity> searchCities(String key) {
        List<CityEntity> results = new ArrayList<>();
        if (!TextUtils.isEmpty(key)) {
            for (CityEntity city : cities) {
                String name = city.getName();
                String pinyin = city.getPinyin();
                int index = name.indexOf(key);
                if (index != -1 || pinyin.startsWith(key.toUpperCase())) {
                    results.add(city);
                }
            }
        }
        return results;
    }

    /**
     * Every click path ends here: the name goes into the "city" extra, the result is set to
     * RESULT_OK, and the activity finishes.
     */
    public void returnCity(String city) {
        Intent data = new Intent();
        data.putExtra("city", city);
        setResult(RESULT_OK, data);
        finish();
    }
}
