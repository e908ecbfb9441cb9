/*
 * Password-setting screen that also collects location and device details for its request. Between
 * onStart and onStop a location listener is registered so AppConfig gets a city and coordinates.
 * On confirm, confirmClick checks the password and builds a map from it, the presenter's phone and
 * introducer, device ids, a MAC address and AppConfig's coordinates, then hands the map to
 * SetPswPresenter.setPsw. The ReloadContract.View2 callback showPswSet clears data and opens
 * password login.
 */
package com.renritec.passenger.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.quabevo.baselib.utils.AppManager;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renritec.passenger.R;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.config.AppConfig;
import com.renritec.passenger.config.AppSettings;
import com.renritec.passenger.contract.ReloadContract;
import com.renritec.passenger.presenter.SetPswPresenter;
import com.renritec.passenger.util.DeviceUtils;
import com.renritec.passenger.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   :设置密码
 * </pre>
 */
public class UserSettingPswActivity extends RootActivity<SetPswPresenter> implements
    ReloadContract.View2 {

    @BindView(R.id.nav_left_iv) ImageView mImgNavLeft;
    @BindView(R.id.psw_edit) EditText mPswEdit;
    @BindView(R.id.confirm_btn) Button mConfirmBtn;

    /**
     * Injected in initInject. The same object accepts listener registration and starts and stops
     * location updates.
     */
    @Inject AppSettings locationService;

    //定义接口LocationListener，用来接收异步返回的定位结果，参数是BDLocation类型参数
    public BDLocationListener locationListener = new BDLocationListener() {
        // Stores the first fix with a position in AppConfig and stops updates. A null result, or
        // a failed one without a position, leaves the listener registered for the next one.
        @Override public void onReceiveLocation(BDLocation location) {
            if (null != location && !CommonUtils.isZeroCoordinate(location.getLatitude(), location.getLongitude())) {
                AppConfig.city = location.getCity();
                AppConfig.latitude = location.getLatitude();
                AppConfig.longitude = location.getLongitude();
                // Unregistering inside the callback means later fixes during the same start do not
                // overwrite AppConfig.
                locationService.unregisterListener(locationListener);
                //停止定位服务
                locationService.stop();
            }
        }
    };

    @Override public void initInject() {
        getActivityComponent().inject(this); }

    @Override protected int getContentViewId() {
        return R.layout.activity_setting_psw_view;
    }

    @Override protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        // textChanges emits the current text on subscribe, so the confirm button starts dimmed and
        // disabled when the field is empty.
        RxTextView.textChanges(mPswEdit).subscribe(new Consumer<CharSequence>() {
            @Override public void accept(CharSequence password) throws Exception {
                updateConfirmButton(password);
            }

            private void updateConfirmButton(CharSequence password) throws Exception {
                if (!TextUtils.isEmpty(password)) {
                    mConfirmBtn.setAlpha(1f);
                    mConfirmBtn.setEnabled(true);
                } else {
                    mConfirmBtn.setAlpha(0.5f);
                    mConfirmBtn.setEnabled(false);
                }
            }
        });
    }

    /**
     * The listener is registered again on every onStart, so coming back to this screen asks for a
     * new fix even after an earlier one removed the listener.
     */
    @Override protected void onStart() {
        super.onStart();
        locationService.registerListener(locationListener); // 注册监听
        locationService.start();
    }

    public void confirmClick(View view) {
        String pwd = mPswEdit.getText().toString();
        // Same rule as reset: 6 to 16 ASCII letters or digits. On failure only this field is
        // cleared, which also disables the button.
        if (!pwd.matches("^[a-zA-Z0-9]{6,16}$")) {
            showToast(getString(R.string.psw_hint));
            mPswEdit.setText("");
            return;
        }

        // The keys are the request field names, passed to the presenter as they are.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_mobile", mPresenter.getRegisterPhone());
        map.put("password", pwd);
        map.put("introducer", mPresenter.getIntroducer());

        //设备基本信息上送
        map.put("imei", DeviceUtils.getDeviceId(getApplicationContext()));//设备序列号
        map.put("imsi", DeviceUtils.getSubscriberId(getApplicationContext()));//SIM 卡序列号
        //如果本地保存着mac地址就取出来，没有保存依然使用android后台获取
        if (!TextUtils.isEmpty(mPresenter.getAddressMac())) {
            map.put("mac", mPresenter.getAddressMac());
        } else {
            String addressMac = DeviceUtils.getMacAddress(getApplicationContext());
            map.put("mac", addressMac);
            if (!TextUtils.isEmpty(addressMac) && !"02:00:00:00:00:00".equals(addressMac)) {
                mPresenter.setAddressMac(addressMac);
            }
        }
        // The coordinates are whatever AppConfig holds at click time. If no fix has arrived yet,
        // earlier values are sent.
        map.put("lat", String.valueOf(AppConfig.latitude));
        map.put("lng", String.valueOf(AppConfig.longitude));
        // The same device id as the "imei" entry.
        map.put("bind_device_sn", DeviceUtils.getDeviceId(getApplicationContext()));

        showLoading();

        mPresenter.setPsw(map);
    }

    /**
     * Success path. The stored prefs are cleared first, then the stack is cleared, password login
     * is opened and this screen finishes.
     */
    @Override public void showPswSet() {
        mPresenter.clearData();
        AppManager.getInstance().clearTop();
        startActivity(LoginPswActivity.class);
        finish();
    }

    /**
     * Mirrors onStart. It runs even when the listener already removed itself after a fix.
     */
    @Override protected void onStop() {
        super.onStop();
        locationService.unregisterListener(locationListener);
        locationService.stop();
    }
}
