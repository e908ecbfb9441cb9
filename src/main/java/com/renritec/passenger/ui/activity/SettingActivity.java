/*
 * Shows the settings screen with the app version and click handlers. The handlers open security
 * settings, the safety center or the about screen, call the service phone, or ask Bugly's Beta for
 * an upgrade check. DataManager is injected in onViewCreated. exit clears the stored member id and
 * user info, calls AppManager's clearTop, opens SMS login and finishes.
 */
package com.renritec.passenger.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quabevo.baselib.base.SimpleActivity;
import com.quabevo.baselib.di.module.ActivityModule;
import com.quabevo.baselib.utils.AppManager;
import com.renritec.passenger.R;
import com.renritec.passenger.app.AppConstants;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.di.DaggerActivityComponent;
import com.tencent.bugly.beta.Beta;

import javax.inject.Inject;

public class SettingActivity extends SimpleActivity {
    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;
    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;
    @BindView(R.id.version_tv)
    TextView mVersionTv;
    @Inject
    DataManager dataManager;

    @Override
    protected void onViewCreated() {
        // Builds a Dagger activity component from the application component and injects this
        // activity, which is what sets dataManager.
        DaggerActivityComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setActivityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_view;
    }

    @Override
    protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        mNavTitleTv.setText(getString(R.string.setting_txt));
        mVersionTv.setText(getVersionName());
    }

    public void exit(View view) {
        // The member id is cleared and the user info deleted before login opens, so the login
        // screen starts with no stored session.
        dataManager.setMemberId("");
        dataManager.deleteUserInfo();
        AppManager.getInstance().clearTop();
        startActivity(LoginSmsActivity.class);
        finish();
    }

    /**
     * Returns a label followed by versionName. If the package lookup throws, the trace is printed
     * and the empty string is returned, leaving the version view blank.
     */
    public String getVersionName() {
        String versionName = "";
        try {
            versionName = "当前版本号：" + getPackageManager().
                    getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;

    }

    public void CheckUpdate(View view) {
        Beta.checkUpgrade();
    }

    public void gotoSafeSetting(View view) {
        startActivity(SafeSettingActivity.class);
    }

    public void gotoAboutus(View view) {
        startActivity(AboutUsActivity.class);
    }

    public void ContactUs(View view) {
        callPhone(AppConstants.SERVICE_PHONE);
    }

    public void gotoSafeCenter(View view) {
        startActivity(SafeCenterActivity.class);
    }
}
