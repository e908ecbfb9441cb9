/*
 * Screen that sets its title and shows the installed version name, read from the package manager.
 */
package com.renritec.passenger.ui.activity;

import android.widget.TextView;

import com.quabevo.baselib.base.SimpleActivity;
import com.renritec.passenger.R;

/**
 * 关于我们：应用名称（布局中）和版本号
 */
public class AboutUsActivity extends SimpleActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.nav_title_tv)).setText(getString(R.string.about_us_txt));
        TextView versionTv = findViewById(R.id.version_tv);
        // getPackageInfo declares a checked exception. On failure, the version text keeps its
        // layout value and only a stack trace is printed.
        try {
            versionTv.setText(getString(R.string.about_version_txt,
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
