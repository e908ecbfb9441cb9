/*
 * Runs a two-tab ride-booking form. Tapping a field opens a search or input screen for a result.
 * onActivityResult stores the returned address, coordinates and ids, then calls submitIfReady,
 * which opens ConfirmActivity with a Bundle once the selected tab has all it needs. The left tab
 * uses a start station (request 30), a station number (32), mTimeEdit and a destination (31). The
 * right tab uses a start place (33 or the current location), mTimeTv and a destination station
 * (34). EventBus events replace the start place or reload the franchisee, and the franchisee row
 * loads, caches and picks from the city's franchisee list.
 */
package com.renritec.passenger.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.quabevo.baselib.utils.LogUtils;
import com.renritec.passenger.R;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.app.AppConstants;
import com.renritec.passenger.base.BaseFragment;
import com.renritec.passenger.presenter.FranchiseeListPresenter;
import com.renritec.passenger.contract.FranchiseeListContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.FranchiseeEntity;
import com.renritec.passenger.util.DateUtils;
import com.renritec.passenger.util.CommonUtils;
import com.renritec.passenger.config.AppConfig;
import com.renritec.passenger.ui.dialog.TimePickerHelper;
import com.renritec.passenger.ui.activity.ConfirmActivity;
import com.renritec.passenger.ui.activity.OrderInputActivity;
import com.renritec.passenger.ui.activity.SearchActivity;
import com.renritec.passenger.widget.UnderlineTextView;
import com.renritec.passenger.event.AccountPageEvent;
import com.renritec.passenger.event.LocationEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View2 side of the franchisee list contract: onClick asks the presenter for a city's
 * list, and showFranchisees handles the answer.
 */
public class TrainFragment extends BaseFragment<FranchiseeListPresenter> implements FranchiseeListContract.View2 {
    @BindView(R.id.tab_left_tv)
    UnderlineTextView mTabLeft;
    @BindView(R.id.tab_right_tv)
    UnderlineTextView mTabRight;
    @BindView(R.id.pick_layout)
    LinearLayout mPickLayout;
    @BindView(R.id.time_rl)
    RelativeLayout mTimeRl;
    @BindView(R.id.flight_num_edit)
    EditText mStationNumEdit;
    @BindView(R.id.flight_edit)
    EditText mStationEdit;
    @BindView(R.id.time_edit)
    EditText mTimeEdit;
    @BindView(R.id.from_edit)
    EditText mFromEdit;
    @BindView(R.id.to_edit)
    EditText mToEdit;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.franchisee_tv)
    TextView mFranchiseeTv;
    private DataManager dataManager;
    /**
     * startLatLng is the right tab's start, from AppConfig, a LocationEvent or request 33.
     * endLatLng is either tab's destination and is reset by switchTab. startStationLatLng is the
     * left tab's start and is set together with startStationName by request 30.
     */
    private LatLng startLatLng, endLatLng, startStationLatLng;
    private TimePickerHelper timePicker;
    /**
     * Rebuilt on every showFranchiseePicker call; the field exists so the finish button's listener
     * can reach the current dialog.
     */
    private OptionsPickerView franchiseePicker;
    /**
     * Cache of the city's franchisees; while it is empty, a tap on the franchisee row reloads it
     * instead of opening the picker.
     */
    private List<FranchiseeEntity> franchisees = new ArrayList<>();
    /**
     * Sent with the order; seeded from DataManager, then changed by the picker or by a
     * franchiseeName event.
     */
    private String franchiseeId;
    /**
     * stationId is required on both tabs (request 30 sets it on the left, 34 on the right);
     * stationNum comes from request 32 and is required only on the left.
     */
    private String startStationName, stationId, stationNum;

    public static TrainFragment newInstance() {
        return new TrainFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_train;
    }

    @Override
    protected void initView(View view) {
        // Registered here so refreshView and refreshStartPlace receive events; both run on the
        // main thread because they touch views.
        EventBus.getDefault().register(this);
        dataManager = MyApplication.getInstance().getDataManager();
    }

    @Override
    protected void initEventAndData() {
        // The right tab wins only if it is already selected; otherwise the form starts on the left
        // tab.
        switchTab(!mTabRight.isSelected());
        LatLng latLng = new LatLng(AppConfig.latitude, AppConfig.longitude);
        // An empty stored position leaves startLatLng null, so the right tab cannot submit until a
        // start is searched or a location event arrives.
        if (!CommonUtils.isEmptyLatLng(latLng)) {
            startLatLng = latLng;
            mFromEdit.setText(AppConfig.address);
        }
        franchiseeId = dataManager.getFranchiseeId();
        String franchiseeName = dataManager.getFranchiseeName();
        if (!TextUtils.isEmpty(franchiseeName)) {
            mFranchiseeTv.setText(franchiseeName);
        } else {
            // A fixed message stands in the label when DataManager has no franchisee name;
            // franchiseeId keeps whatever DataManager returned.
            mFranchiseeTv.setText("无此地区加盟商");
        }
    }

    @Override
    public void showFranchisees(List<FranchiseeEntity> list) {
        if (list != null && list.size() > 0) {
            // Replaces the cached list, so two loads in flight list each franchisee once;
            // refreshView empties it when the franchisee changes, so the next click reloads.
            franchisees.clear();
            franchisees.addAll(list);
            showFranchiseePicker();
        } else {
            showToast("此城市未开通服务商");
        }
    }

    /**
     * The two tabs show disjoint sets of fields. The destination is cleared on every switch
     * because the left tab fills it from a common search (31) and the right from a station search
     * (34), each with its own meaning.
     */
    private void switchTab(boolean left) {
        if (left) {
            mTabLeft.setSelected(true);
            mTabRight.setSelected(false);
            mTimeRl.setVisibility(View.GONE);
            mFromEdit.setVisibility(View.GONE);
            mPickLayout.setVisibility(View.VISIBLE);
        } else {
            mTabRight.setSelected(true);
            mTabLeft.setSelected(false);
            mTimeRl.setVisibility(View.VISIBLE);
            mFromEdit.setVisibility(View.VISIBLE);
            mPickLayout.setVisibility(View.GONE);
        }
        endLatLng = null;
        mToEdit.setText("");
    }

    /**
     * Called after every search result, this opens the confirm screen only when the selected tab
     * is complete and otherwise returns quietly. Example: on the right tab with a start, a
     * destination from request 34 and a time in mTimeTv, the Bundle gets startPlace and sLat/sLng
     * from mFromEdit and startLatLng, station_id from request 34, station_num null unless request
     * 32 ran, and rightServiceId.
     */
    private void submitIfReady() {
        String startPlace = mFromEdit.getText().toString();
        // A missing start stops only the right tab; the left tab starts from the station chosen by
        // request 30 instead.
        if (TextUtils.isEmpty(startPlace) || startLatLng == null) {
            if (mTabRight.isSelected()) {
                LogUtils.e("TrainFragment", "startPlace=" + startPlace);
                return;
            }
        }
        if (!TextUtils.isEmpty(mToEdit.getText().toString())) {
            // Destination text without coordinates is wiped, so the user has to search it again.
            if (endLatLng == null) {
                mToEdit.setText("");
            } else if (TextUtils.isEmpty(startStationName) && mTabLeft.isSelected() ||
                    (TextUtils.isEmpty(stationNum) && mTabLeft.isSelected()) ||
                    TextUtils.isEmpty(stationId)) {
                return;
            } else {
                String time;
                // The time picker writes both fields, but each tab reads the one it shows.
                if (mTabRight.isSelected()) {
                    time = mTimeTv.getText().toString();
                } else {
                    time = mTimeEdit.getText().toString();
                }
                // Both fields are cleared even when empty, so they never disagree after an
                // abandoned pick.
                if (TextUtils.isEmpty(time)) {
                    mTimeTv.setText("");
                    mTimeEdit.setText("");
                    showToast("请选择用车时间");
                } else {
                    Bundle bundle = new Bundle();
                    if (mTabLeft.isSelected()) {
                        bundle.putString("startPlace", startStationName);
                        // startStationLatLng is set in the same step as startStationName, and that
                        // name was checked above, so it is non-null here.
                        bundle.putDouble("sLat", startStationLatLng.latitude);
                        bundle.putDouble("sLng", startStationLatLng.longitude);
                    } else {
                        bundle.putString("startPlace", startPlace);
                        bundle.putDouble("sLat", startLatLng.latitude);
                        bundle.putDouble("sLng", startLatLng.longitude);
                    }
                    bundle.putString("endPlace", mToEdit.getText().toString());
                    bundle.putDouble("endLat", endLatLng.latitude);
                    bundle.putDouble("endLng", endLatLng.longitude);
                    bundle.putString("franchiseeId", franchiseeId);
                    bundle.putString("time", time);
                    bundle.putString("station_id", stationId);
                    bundle.putString("station_num", stationNum);
                    bundle.putString("type", "station");
                    bundle.putInt("serviceId", mTabLeft.isSelected() ?
                            AppConstants.CarType.leftServiceId : AppConstants.CarType.rightServiceId);
                    startActivity(ConfirmActivity.class, bundle);
                    // Zero animation resources turn off the transition into the confirm screen.
                    _mActivity.overridePendingTransition(0, 0);
                    // Both tabs' times and the destination are cleared so returning from the confirm
                    // screen cannot resend the same order; start and station fields are kept.
                    mTimeEdit.setText("");
                    mTimeTv.setText("");
                    mToEdit.setText("");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(AccountPageEvent event) {
        // The cached franchisee list is dropped because it belongs to the old franchisee, so the
        // next row tap loads it again.
        if ("franchiseeName".equals(event.getType())) {
            franchiseeId = dataManager.getFranchiseeId();
            franchisees.clear();
            String franchiseeName = dataManager.getFranchiseeName();
            if (!TextUtils.isEmpty(franchiseeName)) {
                mFranchiseeTv.setText(franchiseeName);
            } else {
                mFranchiseeTv.setText("无此地区加盟商");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStartPlace(LocationEvent event) {
        // Only refreshStartPlace events are handled; other LocationEvent types pass through
        // unchanged.
        if ("refreshStartPlace".equals(event.getType())) {
            double lon = event.getLongitude();
            double lat = event.getLatitude();
            // An empty position changes neither startLatLng nor the visible address.
            LatLng latLng = new LatLng(lat, lon);
            if (!CommonUtils.isEmptyLatLng(latLng)) {
                startLatLng = latLng;
                mFromEdit.setText(event.getAddress());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request 31 is the left tab's destination from a common search. It leaves stationId
            // as set by request 30, and coordinates that read as empty discard the result.
            if (requestCode == 31) {
                String address = data.getStringExtra("address");
                String lon = data.getStringExtra("Lng");
                String lat = data.getStringExtra("Lat");
                LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lon));
                if (!CommonUtils.isEmptyLatLng(latLng)) {
                    endLatLng = latLng;
                    mToEdit.setText(address);
                    submitIfReady();
                }
                LogUtils.e("TrainFragment", lon + "==" + lat);

            } else if (requestCode == 30) {
                // Request 30 is the left tab's start station. It sets the start coordinates, the
                // start name and stationId together, which submitIfReady relies on.
                String address = data.getStringExtra("address");
                String station_id = data.getStringExtra("station_id");
                String lon = data.getStringExtra("Lng");
                String lat = data.getStringExtra("Lat");
                LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lon));
                if (!CommonUtils.isEmptyLatLng(latLng)) {
                    startStationLatLng = latLng;
                    startStationName = address;
                    mStationEdit.setText(address);
                    stationId = station_id;
                    submitIfReady();
                }
                LogUtils.e("TrainFragment", lon + "==" + lat);
            } else if (requestCode == 32) {
                // The number is taken only when the input screen reports the station_no type, but
                // submitIfReady runs either way.
                if ("station_no".equals(data.getStringExtra("type"))) {
                    stationNum = data.getStringExtra("station_num");
                    mStationNumEdit.setText(stationNum);
                }
                submitIfReady();
            } else if (requestCode == 34) {
                // Request 34 is the right tab's destination station. It sets both endLatLng and
                // the stationId that the right tab needs before submitting.
                String address = data.getStringExtra("address");
                String station_id = data.getStringExtra("station_id");
                String lon = data.getStringExtra("Lng");
                String lat = data.getStringExtra("Lat");
                LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lon));
                if (!CommonUtils.isEmptyLatLng(latLng)) {
                    endLatLng = latLng;
                    stationId = station_id;
                    mToEdit.setText(address);
                    submitIfReady();
                }
                LogUtils.e("TrainFragment", lon + "==" + lat);
            } else if (requestCode == 33) {
                // Request 33 is the right tab's start place. It replaces the location-based start.
                String address = data.getStringExtra("address");
                String lon = data.getStringExtra("Lng");
                String lat = data.getStringExtra("Lat");
                LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lon));
                if (!CommonUtils.isEmptyLatLng(latLng)) {
                    startLatLng = latLng;
                    mFromEdit.setText(address);
                    submitIfReady();
                }
                LogUtils.e("TrainFragment", lon + "==" + lat);
            }
        }
    }

    /**
     * Routes every bound click. Search screens start only when AppConfig.city is non-empty, and
     * each starts with the request code that onActivityResult uses to tell the results apart.
     */
    @OnClick({R.id.flight_num_edit, R.id.flight_edit, R.id.time_edit, R.id.from_edit,
            R.id.to_edit, R.id.tab_left_tv, R.id.tab_right_tv, R.id.time_rl, R.id.franchisee_tv})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.franchisee_tv:
                // With an empty cache, the list is requested for the current city; the presenter's
                // answer reaches showFranchisees, which fills the cache and opens the picker.
                if (franchisees.size() > 0) {
                    showFranchiseePicker();
                } else {
                    mPresenter.loadFranchiseeList(AppConfig.city);
                }
                break;
            case R.id.tab_left_tv:
                switchTab(true);
                break;
            case R.id.tab_right_tv:
                switchTab(false);
                break;
            case R.id.flight_num_edit:
                intent = new Intent(getActivity(), OrderInputActivity.class);
                intent.putExtra("type", "station_no");
                startActivityForResult(intent, 32);
                break;
            case R.id.to_edit:
                if (!TextUtils.isEmpty(AppConfig.city)) {
                    intent = new Intent(getActivity(), SearchActivity.class);
                    // The destination search type depends on the tab: common search with 31 on the
                    // left, station search with 34 on the right.
                    if (mTabLeft.isSelected()) {
                        intent.putExtra("type", "common");
                        intent.putExtra("city", AppConfig.city);
                        startActivityForResult(intent, 31);
                    } else {
                        intent.putExtra("type", "station");
                        intent.putExtra("city", AppConfig.city);
                        startActivityForResult(intent, 34);
                    }
                }
                break;
            case R.id.flight_edit: //出发地
                // The station search feeds the left tab's start (request 30); it is separate from
                // from_edit's common search (request 33).
                if (!TextUtils.isEmpty(AppConfig.city)) {
                    intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("type", "station");
                    intent.putExtra("city", AppConfig.city);
                    startActivityForResult(intent, 30);
                }
                break;
            case R.id.from_edit: //出发地
                if (!TextUtils.isEmpty(AppConfig.city)) {
                    intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("type", "common");
                    intent.putExtra("city", AppConfig.city);
                    startActivityForResult(intent, 33);
                }
                break;
            case R.id.time_edit:
            case R.id.time_rl:
                showTimePicker();
                break;
            default:
                break;
        }
    }

    /**
     * The picker is built once and reused. Its listener writes the same formatted text to both
     * time fields, so either tab finds the chosen time.
     */
    private void showTimePicker() {
        if (timePicker == null) {
            timePicker = new TimePickerHelper(_mActivity, new TimePickerHelper.OnTimeSelectedListener() {
                @Override
                public void onTimeSelected(Date date) {
                    mTimeTv.setText(DateUtils.formatDateTime(date));
                    mTimeEdit.setText(DateUtils.formatDateTime(date));
                }
            });
        }
        timePicker.show();
    }

    private void showFranchiseePicker() {
        // Avoids showing a dialog over a finishing activity or with nothing to pick.
        if (_mActivity.isFinishing() || franchisees.size() == 0) {
            return;
        }
        franchiseePicker = new OptionsPickerView.Builder(_mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against an index beyond the list if the cache changed while the dialog
                // was open.
                if (options1 < franchisees.size()) {
                    franchiseeId = franchisees.get(options1).getFranchisee_id();
                    mFranchiseeTv.setText(franchisees.get(options1).getShort_name());
                }
            }
        }).setLayoutRes(R.layout.dialog_pick_franchisee, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tv_finish = v.findViewById(R.id.tv_finish);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel position to onOptionsSelect before
                        // the dialog closes, so the selection is applied only when the finish
                        // button is pressed.
                        franchiseePicker.returnData();
                        franchiseePicker.dismiss();
                    }
                });
            }
        }).isDialog(true).build();
        franchiseePicker.setPicker(franchisees);
        franchiseePicker.show();
    }
}
