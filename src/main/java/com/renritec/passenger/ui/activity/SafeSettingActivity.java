/*
 * Shows the security settings screen: it puts a back icon and a title on the bound navigation
 * views, and modifyPswView opens the password-change screen.
 */
package com.renritec.passenger.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quabevo.baselib.base.SimpleActivity;
import com.renritec.passenger.R;

public class SafeSettingActivity extends SimpleActivity {
    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;
    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;

    @Override
    public int getContentViewId() {
        return R.layout.activity_safe_setting_view;
    }

    @Override
    protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        mNavTitleTv.setText(getString(R.string.safe_setting_txt));
    }

    public void modifyPswView(View view) {
        startActivity(UserModifyPswActivity.class);
    }
}
