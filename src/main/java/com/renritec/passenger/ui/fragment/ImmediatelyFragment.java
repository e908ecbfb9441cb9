/*
 * Collects a trip request (start and destination points, ride now or at a booked time, and a
 * franchisee) and opens the confirm screen with it. The start point comes from the last known
 * location at startup, from a search result or from a LocationEvent, and the destination only from
 * a search result. Each search result with a non-empty point calls submitOrder, which opens the
 * confirm screen only once both points and any needed time are set. Franchisee choice uses a
 * cached list filled by the presenter through showFranchisees, and an AccountPageEvent resets it.
 * startLatLng and destLatLng must stay matched with the two edit fields' text, because submitOrder
 * checks both.
 */
package com.renritec.passenger.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.renritec.passenger.R;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.app.AppConstants;
import com.renritec.passenger.base.BaseFragment;
import com.renritec.passenger.config.AppConfig;
import com.renritec.passenger.contract.FranchiseeListContract;
import com.renritec.passenger.presenter.FranchiseeListPresenter;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.FranchiseeEntity;
import com.renritec.passenger.util.DateUtils;
import com.renritec.passenger.util.CommonUtils;
import com.renritec.passenger.ui.dialog.TimePickerHelper;
import com.renritec.passenger.ui.activity.ConfirmActivity;
import com.renritec.passenger.ui.activity.SearchActivity;
import com.renritec.passenger.event.LocationEvent;
import com.renritec.passenger.event.AccountPageEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to its own radio group for the now or booked mode, and receives franchisee lists from
 * the presenter through View2.
 */
public class ImmediatelyFragment extends BaseFragment<FranchiseeListPresenter> implements RadioGroup.OnCheckedChangeListener, FranchiseeListContract.View2 {

    @BindView(R.id.from_edit)
    EditText mFromEdit;
    @BindView(R.id.to_edit)
    EditText mToEdit;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.time_rl)
    RelativeLayout mTimeRl;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.right_now_rb)
    RadioButton mRightNowRb;
    @BindView(R.id.franchisee_tv)
    TextView mFranchiseeTv;

    private LatLng startLatLng;
    /**
     * Set back to null whenever the destination text is cleared, so the point and the field stay
     * matched.
     */
    private LatLng destLatLng;
    /**
     * Built on the first tap of the time row and reused afterwards.
     */
    private TimePickerHelper timePicker;
    // 当前城市加盟商
    private String franchiseeId;
    /**
     * Cache of the current city's franchisees; while it is empty, a label tap asks the presenter
     * instead of opening the picker.
     */
    private List<FranchiseeEntity> franchiseeList = new ArrayList<>();
    private OptionsPickerView franchiseePicker;
    private DataManager dataManager;

    public static ImmediatelyFragment newInstance() {
        return new ImmediatelyFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_immediate;
    }

    @Override
    protected void initView(View view) {
        // Pairs with the unregister in onDestroyView; both subscriber methods rely on it.
        EventBus.getDefault().register(this);
        dataManager = MyApplication.getAppComponent().getDataManager();
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initEventAndData() {
        // Defaults to ride-now mode, so no booking time is required unless the user switches.
        mRightNowRb.setChecked(true);
        LatLng currentLatLng = new LatLng(AppConfig.latitude, AppConfig.longitude);
        // Seeds the start point from the last known location only when it is non-empty, using
        // AppConfig.address as its text.
        if (!CommonUtils.isEmptyLatLng(currentLatLng)) {
            startLatLng = currentLatLng;
            mFromEdit.setText(AppConfig.address);
        }
        // The stored franchisee id is what submitOrder sends unless the user picks another one.
        franchiseeId = dataManager.getFranchiseeId();
        String name = dataManager.getFranchiseeName();
        if (!TextUtils.isEmpty(name)) {
            mFranchiseeTv.setText(name);
        } else {
            mFranchiseeTv.setText("无此地区加盟商");
        }
    }

    @OnClick({R.id.from_edit, R.id.to_edit, R.id.time_rl, R.id.franchisee_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.franchisee_tv:
                // Same cache-or-fetch rule as in the label handling of the franchisee list.
                if (franchiseeList.size() > 0) {
                    showFranchiseePicker();
                } else {
                    mPresenter.loadFranchiseeList(AppConfig.city);
                }
                break;
            case R.id.from_edit:
            case R.id.to_edit:
                String city = AppConfig.city;
                // With no city known, tapping either field opens no search.
                if (!TextUtils.isEmpty(city)) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("type", "common");
                    intent.putExtra("city", city);
                    // 请求码 0 为起点，1 为终点
                    if (v.getId() == R.id.from_edit) {
                        startActivityForResult(intent, 0);
                    } else {
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            case R.id.time_rl:
                showTimePicker();
                break;
        }
    }

    private void showTimePicker() {
        if (timePicker == null) {
            timePicker = new TimePickerHelper(_mActivity, new TimePickerHelper.OnTimeSelectedListener() {
                @Override
                public void onTimeSelected(Date time) {
                    // The formatted text is the only record of the booked time; submitOrder reads
                    // it back from this label.
                    mTimeTv.setText(DateUtils.formatDateTime(time));
                }
            });
        }
        timePicker.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled search leaves both points and fields as they were.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1) {
            String placeName = data.getStringExtra("address");
            String lng = data.getStringExtra("Lng");
            String lat = data.getStringExtra("Lat");

            // Coordinates arrive as strings and are parsed with latitude first: Lat "39.9" and Lng
            // "116.4" give LatLng(39.9, 116.4).
            LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
            if (!CommonUtils.isEmptyLatLng(latLng)) {
                destLatLng = latLng;
                mToEdit.setText(placeName);
                // Calling submitOrder after each pick means that choosing the second of the two
                // points goes straight to the confirm screen, while a lone first pick stops at
                // submitOrder's checks.
                submitOrder();
            }
        } else if (requestCode == 0) {
            String placeName = data.getStringExtra("address");
            String lng = data.getStringExtra("Lng");
            String lat = data.getStringExtra("Lat");

            // Same parsing as for the destination, but it fills the start point and from field
            // instead.
            LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
            if (!CommonUtils.isEmptyLatLng(latLng)) {
                startLatLng = latLng;
                mFromEdit.setText(placeName);
                submitOrder();
            }
        }
    }

    /**
     * Unlike a search result, this moves the start point without calling submitOrder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStartPlace(LocationEvent event) {
        // Only events of type refreshStartPlace with a non-empty point move the start point and
        // its address.
        if ("refreshStartPlace".equals(event.getType())) {
            double lng = event.getLongitude();
            double lat = event.getLatitude();
            LatLng latLng = new LatLng(lat, lng);
            if (!CommonUtils.isEmptyLatLng(latLng)) {
                startLatLng = latLng;
                mFromEdit.setText(event.getAddress());
            }
        }
    }

    /**
     * Switching mode shows or hides the time row and also clears the destination, so it must be
     * picked again; the time text is left as it was.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (R.id.order_rb == checkedId) {
            mTimeRl.setVisibility(View.VISIBLE);
        } else {
            mTimeRl.setVisibility(View.GONE);
        }
        mToEdit.setText("");
        destLatLng = null;
    }

    public void submitOrder() {
        String fromText = mFromEdit.getText().toString();
        // Each check stops at the first missing part and clears that field, so text and point stay
        // matched: text present with no start point clears the from field and returns with no
        // toast.
        if (TextUtils.isEmpty(fromText) || CommonUtils.isEmptyLatLng(startLatLng)) {
            mFromEdit.setText("");
            return;
        }
        String toText = mToEdit.getText().toString();
        if (TextUtils.isEmpty(toText) || CommonUtils.isEmptyLatLng(destLatLng)) {
            mToEdit.setText("");
            return;
        }
        String date = mTimeTv.getText().toString();
        // Only booked mode needs a time; in ride-now mode the time text is ignored.
        if (!mRightNowRb.isChecked() && TextUtils.isEmpty(date)) {
            showToast("请选择预约时间");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("startPlace", fromText);
        bundle.putDouble("sLat", startLatLng.latitude);
        bundle.putDouble("sLng", startLatLng.longitude);
        bundle.putString("endPlace", toText);
        bundle.putDouble("endLat", destLatLng.latitude);
        bundle.putDouble("endLng", destLatLng.longitude);
        // The time is sent only for a booked ride.
        if (!mRightNowRb.isChecked()) {
            bundle.putString("time", date);
        }
        // The order type follows the radio selection, and the service id is a fixed constant.
        bundle.putString("type", mRightNowRb.isChecked() ? AppConstants.OrderType.TYPE_NOW : AppConstants.OrderType.TYPE_RESERVATION);
        bundle.putInt("serviceId", AppConstants.OrderType.SERVICE_ID);
        bundle.putString("franchiseeId", franchiseeId);
        startActivity(ConfirmActivity.class, bundle);
        // Zero resources turn off the transition animation.
        _mActivity.overridePendingTransition(0, 0);

        // Only the destination is reset after launching; the start point, the mode and the time
        // stay for the next request.
        mToEdit.setText("");
        destLatLng = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(AccountPageEvent event) {
        if ("franchiseeName".equals(event.getType())) {
            if (_mActivity == null || _mActivity.isFinishing()) return;
            // Unlike the CustomFragment version, this also drops the franchisee cache, so the next
            // tap fetches a fresh list.
            franchiseeId = dataManager.getFranchiseeId();
            franchiseeList.clear();
            String name = dataManager.getFranchiseeName();
            if (!TextUtils.isEmpty(name)) {
                mFranchiseeTv.setText(name);
            } else {
                mFranchiseeTv.setText("无此地区加盟商");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showFranchisees(List<FranchiseeEntity> franchisees) {
        // A null or empty list keeps the old cache and only shows a toast.
        if (franchisees != null && franchisees.size() > 0) {
            franchiseeList.clear();
            franchiseeList.addAll(franchisees);
            showFranchiseePicker();
        } else {
            showToast("此城市未开通服务商");
        }
    }

    private void showFranchiseePicker() {
        // Skips the dialog while the activity is finishing or the cache is empty.
        if (_mActivity.isFinishing() || franchiseeList.size() == 0) return;

        franchiseePicker = new OptionsPickerView.Builder(_mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The choice only sets franchiseeId and the label; nothing is reloaded, and
                // submitOrder sends the id later.
                if (options1 < franchiseeList.size()) {
                    franchiseeId = franchiseeList.get(options1).getFranchisee_id();
                    mFranchiseeTv.setText(franchiseeList.get(options1).getShort_name());
                }
            }
        }).setLayoutRes(R.layout.dialog_pick_franchisee, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel position to the select listener
                        // before the dialog closes.
                        franchiseePicker.returnData();
                        franchiseePicker.dismiss();
                    }
                });
            }
        })
                .isDialog(true)
                .build();
        franchiseePicker.setPicker(franchiseeList);
        franchiseePicker.show();
    }
}
