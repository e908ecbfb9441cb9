/*
 * Collects an airport transfer order in one of two modes and, once every required value is
 * present, opens the confirmation screen with the order details. The left tab is pickup: an
 * airport as start, a flight number, the time in mTimeEdit and an ordinary destination. The right
 * tab is dropoff: an ordinary start address, an airport as destination and the time in mTimeTv.
 * Taps in onClick open search or input screens under request codes, and onActivityResult stores
 * the returned coordinates and ids in fields and then calls submitIfReady. Event bus messages
 * refresh the start location and the franchisee, which can also be picked from a list the
 * presenter loads.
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
import com.renritec.passenger.app.AppConstants;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.base.BaseFragment;
import com.renritec.passenger.event.AccountPageEvent;
import com.renritec.passenger.event.LocationEvent;
import com.renritec.passenger.config.AppConfig;
import com.renritec.passenger.contract.FranchiseeListContract;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.FranchiseeEntity;
import com.renritec.passenger.presenter.FranchiseeListPresenter;
import com.renritec.passenger.ui.activity.ConfirmActivity;
import com.renritec.passenger.ui.activity.OrderInputActivity;
import com.renritec.passenger.ui.activity.SearchActivity;
import com.renritec.passenger.ui.dialog.TimePickerHelper;
import com.renritec.passenger.util.CommonUtils;
import com.renritec.passenger.util.DateUtils;
import com.renritec.passenger.widget.UnderlineTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 机场用车接送
 */

public class AirportFragment extends BaseFragment<FranchiseeListPresenter>
        implements FranchiseeListContract.View2 {

    @BindView(R.id.tab_left_tv) UnderlineTextView mTabLeft;
    @BindView(R.id.tab_right_tv) UnderlineTextView mTabRight;
    @BindView(R.id.franchisee_tv) TextView mFranchiseeTv;
    @BindView(R.id.from_edit) EditText mFromEdit;
    @BindView(R.id.to_edit) EditText mToEdit;
    @BindView(R.id.time_tv) TextView mTimeTv;
    @BindView(R.id.time_edit) EditText mTimeEdit;
    @BindView(R.id.flight_edit) EditText mFlightEdit;
    @BindView(R.id.flight_num_edit) EditText mFlightNumEdit;
    @BindView(R.id.time_rl) RelativeLayout mTimeRl;
    @BindView(R.id.pick_layout) LinearLayout mPickLayout;


    /**
     * Franchisee list cached for the picker; when it is empty, the next tap on the franchisee view
     * asks the presenter to load the list for the current city.
     */
    private List<FranchiseeEntity> franchisees = new ArrayList<>();
    private TimePickerHelper timePicker;
    private OptionsPickerView franchiseePicker;

    private DataManager dataManager;

    /**
     * Franchisee sent with the order; it starts with the stored value from dataManager and is
     * replaced by a choice in the picker.
     */
    private String franchiseeId;

    /**
     * Flight number from the input screen; required only on the left tab.
     */
    private String flightNum;
    /**
     * Airport id from an airport search result, either the start airport (request 20) or the
     * destination airport (request 24); required on both tabs.
     */
    private String airportId;
    /**
     * Destination coordinates; null means no usable destination has been picked since the last tab
     * switch.
     */
    private LatLng endLatLng;
    /**
     * Start coordinates for the right tab, taken from the stored location, a location event or a
     * search result.
     */
    private LatLng startLatLng;
    /**
     * Airport name used as the start on the left tab.
     */
    private String startPlace;
    /**
     * Start coordinates for the left tab, set together with startPlace.
     */
    private LatLng airportLatLng;

    public static AirportFragment newInstance() {
        return new AirportFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_air;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroyView, so the subscription lasts as long as
        // the view.
        EventBus.getDefault().register(this);
        dataManager = MyApplication.getInstance().getDataManager();
    }

    @Override
    protected void initEventAndData() {
        // Keeps the right tab if it is already selected and otherwise selects the left tab; either
        // way, switchTab also clears the destination.
        if (mTabRight.isSelected()) {
            switchTab(false);
        } else {
            switchTab(true);
        }
        // Prefills the start from the last stored location; this is skipped when its coordinates
        // count as empty.
        LatLng latLng = new LatLng(AppConfig.latitude, AppConfig.longitude);
        if (!CommonUtils.isEmptyLatLng(latLng)) {
            startLatLng = latLng;
            mFromEdit.setText(AppConfig.address);
        }
        franchiseeId = dataManager.getFranchiseeId();
        String franchiseeName = dataManager.getFranchiseeName();
        // With no stored franchisee name, a fixed placeholder text is shown, but franchiseeId is
        // still taken as stored.
        if (!TextUtils.isEmpty(franchiseeName)) {
            mFranchiseeTv.setText(franchiseeName);
        } else {
            mFranchiseeTv.setText("无此地区加盟商");
        }
    }

    /**
     * Checks the order value by value, returning at the first missing one, and launches
     * ConfirmActivity only when all are present. Start text and coordinates are needed only on the
     * right tab, and airport name and flight number only on the left tab. Destination text and
     * coordinates, airport id and a time from the active tab's field are needed on both tabs. A
     * missing time is the only case that shows a toast. Picking a time does not call this method,
     * so the launch happens on the next search or input result after the time is set.
     */
    private void submitIfReady() {
        String from = mFromEdit.getText().toString();
        if (TextUtils.isEmpty(from) || startLatLng == null) {
            if (mTabRight.isSelected()) {
                return;
            }
        }
        if (TextUtils.isEmpty(mToEdit.getText().toString())) {
            return;
        }
        // Destination text without coordinates is cleared, so the field does not show an address
        // that cannot be sent.
        if (endLatLng == null) {
            mToEdit.setText("");
            return;
        }
        if (TextUtils.isEmpty(startPlace)) {
            if (mTabLeft.isSelected()) {
                return;
            }
        }
        if (TextUtils.isEmpty(flightNum)) {
            if (mTabLeft.isSelected()) {
                return;
            }
        }
        if (TextUtils.isEmpty(airportId)) {
            return;
        }
        String time;
        if (mTabRight.isSelected()) {
            time = mTimeTv.getText().toString();
        } else {
            time = mTimeEdit.getText().toString();
        }
        if (TextUtils.isEmpty(time)) {
            mTimeTv.setText("");
            mTimeEdit.setText("");
            showToast("请选择用车时间");
            return;
        }
        Bundle bundle = new Bundle();
        // The start sent depends on the tab: the left tab sends the airport name with
        // airportLatLng, the right tab sends the start text with startLatLng, both under the same
        // keys.
        if (mTabLeft.isSelected()) {
            bundle.putString("startPlace", startPlace);
            bundle.putDouble("sLat", airportLatLng.latitude);
            bundle.putDouble("sLng", airportLatLng.longitude);
        } else {
            bundle.putString("startPlace", from);
            bundle.putDouble("sLat", startLatLng.latitude);
            bundle.putDouble("sLng", startLatLng.longitude);
        }
        String endPlace = mToEdit.getText().toString();
        bundle.putString("endPlace", endPlace);
        bundle.putDouble("endLat", endLatLng.latitude);
        bundle.putDouble("endLng", endLatLng.longitude);
        bundle.putString("franchiseeId", franchiseeId);
        bundle.putString("time", time);
        bundle.putString("airport_id", airportId);
        bundle.putString("airport_num", flightNum);
        bundle.putString("type", "airport");
        // serviceId tells the confirmation screen whether this is a pickup (left tab) or a dropoff
        // (right tab), and type marks it as an airport order.
        bundle.putInt("serviceId", mTabLeft.isSelected()? AppConstants.CarType.PICKUP:AppConstants.CarType.DROPOFF);

        startActivity(ConfirmActivity.class, bundle);
        // Zero animations make the switch to the confirmation screen immediate.
        _mActivity.overridePendingTransition(0, 0);

        // With the destination text now empty, the next call stops at the destination check until
        // a new one is picked. This keeps a later result from relaunching the same order. Both
        // tabs' times are cleared, so the next order gets a time of its own.
        mTimeEdit.setText("");
        mTimeTv.setText("");
        mToEdit.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only on RESULT_OK, so a cancelled search changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Request 21 is the ordinary destination for the left tab. Coordinates arrive as
            // strings and are parsed with Double.valueOf; a result whose coordinates count as
            // empty leaves the previous destination in place.
            if (requestCode == 21) {
                String address = data.getStringExtra("address");
                String lng = data.getStringExtra("Lng");
                String lat = data.getStringExtra("Lat");
                LatLng latLng = new LatLng(Double.valueOf(lat),Double.valueOf(lng));
                if (!CommonUtils.isEmptyLatLng(latLng)) {
                    endLatLng = latLng;
                    mToEdit.setText(address);
                    submitIfReady();
                }
                LogUtils.e("air",lng+"=="+lat);
            }else if (requestCode == 20) {
                String address = data.getStringExtra("address");
                String airportId = data.getStringExtra("airport_id");
                String lng = data.getStringExtra("Lng");
                String lat = data.getStringExtra("Lat");
                LatLng latLng = new LatLng(Double.valueOf(lat),Double.valueOf(lng));
                if (!CommonUtils.isEmptyLatLng(latLng)){
                    airportLatLng = latLng;
                    startPlace = address;
                    mFlightEdit.setText(address);
                    this.airportId = airportId;
                    submitIfReady();
                }
                LogUtils.e("air",lng+"=="+lat);
            }else if (requestCode == 22) {
                String type = data.getStringExtra("type");
                if ("flight_no".equals(type)) {
                    flightNum = data.getStringExtra("flight_num");
                    mFlightNumEdit.setText(flightNum);
                }
                submitIfReady();
            } else if (requestCode == 24) {
                String address = data.getStringExtra("address");
                String airportId = data.getStringExtra("airport_id");
                String lng = data.getStringExtra("Lng");
                String lat = data.getStringExtra("Lat");
                LatLng latLng = new LatLng(Double.valueOf(lat),Double.valueOf(lng));
                if (!CommonUtils.isEmptyLatLng(latLng)) {
                    endLatLng = latLng;
                    this.airportId = airportId;
                    mToEdit.setText(address);
                    submitIfReady();
                }
                LogUtils.e("air",lng+"=="+lat);
            } else if (requestCode == 23) {
                String address = data.getStringExtra("address");
                String lng = data.getStringExtra("Lng");
                String lat = data.getStringExtra("Lat");
                LatLng latLng = new LatLng(Double.valueOf(lat),Double.valueOf(lng));
                if (!CommonUtils.isEmptyLatLng(latLng)){
                    startLatLng = latLng;
                    mFromEdit.setText(address);
                    submitIfReady();
                }
                LogUtils.e("air",lng+"=="+lat);
            }
        }
    }

    /**
     * An event with empty coordinates changes neither startLatLng nor the address text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStartPlace(LocationEvent event) {
        if ("refreshStartPlace".equals(event.getType())) {
            double longitude = event.getLongitude();
            double latitude = event.getLatitude();
            LatLng latLng = new LatLng(latitude, longitude);
            if (!CommonUtils.isEmptyLatLng(latLng)) {
                startLatLng = latLng;
                mFromEdit.setText(event.getAddress());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(AccountPageEvent event) {
        // Only the "franchiseeName" type is handled: the stored franchisee is read again, and the
        // cached list is dropped so the next tap reloads it.
        if ("franchiseeName".equals(event.getType())) {
            // Skips the update once the hosting activity is gone or finishing, so the views are
            // not touched then.
            if (_mActivity == null || _mActivity.isFinishing()) {
                return;
            }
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

    @OnClick({R.id.tab_left_tv, R.id.tab_right_tv, R.id.franchisee_tv, R.id.time_edit, R.id.flight_num_edit,
            R.id.time_rl, R.id.from_edit,R.id.to_edit,R.id.flight_edit})
    public void onClick(View view) {
        // Each search screen opens only when a city is known, and the request code chosen decides
        // which values onActivityResult fills.
        switch (view.getId()) {
            case R.id.tab_left_tv:
                switchTab(true);
                break;
            case R.id.tab_right_tv:
                switchTab(false);
                break;
            case R.id.franchisee_tv:
                // Uses the cached list if there is one; otherwise the presenter loads it, and
                // showFranchisees opens the picker when the list arrives.
                if (franchisees.size() > 0) {
                    showFranchiseePicker();
                } else {
                    mPresenter.loadFranchiseeList(AppConfig.city);
                }
                break;
            case R.id.time_edit:
            case R.id.time_rl:
                showTimePicker();
                break;
            case R.id.flight_num_edit:
                Intent intent = new Intent(getActivity(), OrderInputActivity.class);
                intent.putExtra("type", "flight_no");
                startActivityForResult(intent, 22);
                break;
            case R.id.from_edit:
                if (!TextUtils.isEmpty(AppConfig.city)){
                    Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                    searchIntent.putExtra("type", "common");
                    searchIntent.putExtra("city", AppConfig.city);
                    startActivityForResult(searchIntent, 23);
                }
                break;
            case R.id.to_edit:
                if (!TextUtils.isEmpty(AppConfig.city)){
                    Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                    // The destination search depends on the tab: ordinary addresses (request 21)
                    // on the left tab, airports (request 24) on the right.
                    if (mTabLeft.isSelected()){
                        searchIntent.putExtra("type", "common");
                        searchIntent.putExtra("city", AppConfig.city);
                        startActivityForResult(searchIntent, 21);
                    }else {
                        searchIntent.putExtra("type", "airport");
                        searchIntent.putExtra("city", AppConfig.city);
                        startActivityForResult(searchIntent, 24);
                    }
                }
                break;
            case R.id.flight_edit:
                if (!TextUtils.isEmpty(AppConfig.city)){
                    Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                    searchIntent.putExtra("type", "airport");
                    searchIntent.putExtra("city", AppConfig.city);
                    startActivityForResult(searchIntent, 20);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showFranchisees(List<FranchiseeEntity> list) {
        // A null or empty list keeps the previous cache and only shows a toast.
        if (list != null && list.size() > 0) {
            franchisees.clear();
            franchisees.addAll(list);
            showFranchiseePicker();
        } else {
            showToast("此城市未开通服务商");
        }
    }

    /**
     * Shows the pickup fields for the left tab, and the start address and time row for the right
     * tab. The destination is cleared on every switch because the two tabs search for different
     * kinds of destination, so a destination picked on one tab is never sent from the other.
     */
    private void switchTab(boolean isLeft) {
        if (isLeft) {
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

    private void showTimePicker() {
        // The picker is created once and reused; a chosen time is written to both time fields, so
        // either tab can read it.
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
        // Also guards the call from showFranchisees, whose result may arrive after the activity
        // has started finishing.
        if (_mActivity.isFinishing() || franchisees.size() == 0) {
            return;
        }
        // A new picker is built on each call, holding the current list.
        franchiseePicker = new OptionsPickerView.Builder(_mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is an index into franchisees; the bounds check skips the update if the
                // list has shrunk while the picker was open.
                if (options1 < franchisees.size()) {
                    AirportFragment.this.franchiseeId = franchisees.get(options1).getFranchisee_id();
                    mFranchiseeTv.setText(franchisees.get(options1).getShort_name());
                }
            }
        }).setLayoutRes(R.layout.dialog_pick_franchisee, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current selection to the select listener above
                        // before the dialog closes.
                        franchiseePicker.returnData();
                        franchiseePicker.dismiss();
                    }
                });
            }
        })
                .isDialog(true)
                .build();
        franchiseePicker.setPicker(franchisees);
        franchiseePicker.show();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
