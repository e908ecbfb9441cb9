/*
 * Emergency screen that shows the current address from a one-time location fix and lets the
 * passenger text or call the police, reporting each attempt to the server when an order is
 * present. The order info and car number come from the intent. Location updates start in onStart
 * and stop in onStop, and the listener also stops them itself after the first non-zero fix. Both
 * sendSms and callPhone first call submitCallPolice, which builds the alarm request from the shown
 * address, the coordinates stored in AppConfig and the stored user data, then hands it to the
 * presenter.
 */
package com.renritec.passenger.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renritec.passenger.R;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.config.AppConfig;
import com.renritec.passenger.config.AppSettings;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.contract.ConfirmContract;
import com.renritec.passenger.presenter.PolicePresenter;
import com.renritec.passenger.util.CommonUtils;

import java.util.HashMap;

public class OneKeyCallPoliceActivity extends RootActivity<PolicePresenter>
    implements ConfirmContract.View2 {
  @BindView(R.id.nav_left_iv) ImageView mImgNavLeft;
  @BindView(R.id.nav_title_tv) TextView mNavTitleTv;
  @BindView(R.id.tv_address) TextView mAddressTv;

  /**
   * Checked for null in onStart and onStop, which only touch the location client once it has been
   * assigned.
   */
  private AppSettings locationHelper;
  private DataManager dataManager; //管理对象，数据库和网络请求

  private OrderInfo orderInfo;
  /**
   * Read from the "driver_car_num" extra and used only to fill the alarm content text.
   */
  private String carNum;

  @Override
  public int getContentViewId() {
    return R.layout.activity_one_key_call;
  }

  @Override
  protected void initEventAndData() {
    Intent intent = getIntent();
    orderInfo = (OrderInfo) intent.getSerializableExtra("orderInfo");
    carNum = intent.getStringExtra("driver_car_num");
    mImgNavLeft.setImageResource(R.mipmap.nav_back);
    mNavTitleTv.setText(getString(R.string.one_key_call_title));
    locationHelper = MyApplication.getAppComponent().getAppSettings();
    dataManager = MyApplication.getAppComponent().getDataManager();
  }

  @Override
  public void initInject() {
    getActivityComponent().inject(this);
  }

  @Override protected void onStart() {
    super.onStart();
    if (locationHelper != null) {
      locationHelper.registerListener(locationListener);
      locationHelper.start();
    }
  }

  @Override protected void onStop() {
    super.onStop();
    if (locationHelper != null) {
      locationHelper.unregisterListener(locationListener);
      locationHelper.stop();
    }
  }

  public BDLocationListener locationListener = new BDLocationListener() {
    // Null locations and zero coordinates count as no fix and are skipped. The first valid fix
    // writes the city and coordinates into the global AppConfig fields that submitCallPolice later
    // reads, shows the address, and stops updates.
    @Override public void onReceiveLocation(BDLocation location) {
      //接收定位信息
      if (location != null && !CommonUtils.isZeroCoordinate(location.getLatitude(), location.getLongitude())) {
        AppConfig.city = location.getCity(); //设置城市名称
        AppConfig.latitude = location.getLatitude(); //设置经纬度
        AppConfig.longitude = location.getLongitude(); //设置经纬度

        mAddressTv.setText(location.getAddrStr());

        // From here on the address no longer changes until onStart registers the listener again.
        locationHelper.unregisterListener(locationListener);
        locationHelper.stop();
      }
    }
  };

  /**
   * 发送短信
   */
  @OnClick(R.id.rl_sms)
  public void sendSms() {
    submitCallPolice();
    //发送短信的ACTION
    Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
    // The SMS body uses whatever address text is on screen; before the first fix arrives, that is
    // the layout's initial text.
    String content = mAddressTv.getText().toString();
    sendIntent.setData(Uri.parse("smsto:12110")); //指定发送的号码 号码为12110
    //短信内容
    String smsBody = content + "，现在遇到危险！请协助救援！";
    sendIntent.putExtra("sms_body", smsBody);
    //启动Activity
    startActivity(sendIntent);
  }

  /**
   * 发送通话
   */
  @OnClick(R.id.rl_call)
  public void callPhone() {
    submitCallPolice();
    // ACTION_CALL places the call directly instead of opening the dialer, which on Android
    // requires the CALL_PHONE permission.
    Intent intent = new Intent(Intent.ACTION_CALL);
    intent.setData(Uri.parse("tel:110"));
    startActivity(intent);
  }

  /**
   * Without orderInfo no report is sent, although the SMS or call still goes ahead. The
   * coordinates come from the shared AppConfig fields, so they hold the latest fix written
   * anywhere in the app, which is not necessarily one taken on this screen.
   */
  private void submitCallPolice() {
    if (orderInfo != null) {
      HashMap<String, String> param = new HashMap<>();
      String address = mAddressTv.getText().toString();
      // The mobile number is looked up in local storage through the stored member id.
      param.put("mobile", dataManager.queryUserById(dataManager.getMemberId()).getMember_account());
      // The alarm text is the call_police_content string with the address and the car number
      // inserted as its two format arguments.
      param.put("alarm_content", getString(R.string.call_police_content, address, carNum));
      param.put("address", address);
      param.put("address_longitude", String.valueOf(AppConfig.longitude));
      param.put("address_latitude", String.valueOf(AppConfig.latitude));
      param.put("driver_id", orderInfo.getDriver_id());
      param.put("franchisee_id", orderInfo.getFranchisee_id());
      param.put("token", dataManager.getToken());
      param.put("account_id", dataManager.getMemberId());
      param.put("order_id", orderInfo.getOrder_id());
      mPresenter.callPolice(param);
    }
  }

  @Override public void showConfirmed() {
  }
}
