/*
 * Safety-center screen that sets the back icon and title, and opens EmergencyContactActivity when
 * the add-contact label is tapped.
 */
package com.renritec.passenger.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quabevo.baselib.base.SimpleActivity;
import com.renritec.passenger.R;

public class SafeCenterActivity extends SimpleActivity {
    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;

    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;

    @BindView(R.id.tv_add_contact)
    TextView mAddContactTv;//添加紧急联系人

    @Override
    public int getContentViewId() {
        return R.layout.activity_safe_center;
    }

    @Override
    protected void initEventAndData() {
        // Icon and title are set in code, so the shared navigation bar layout can serve this
        // screen as well.
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        mNavTitleTv.setText(getString(R.string.safe_center));
        // The listener is attached here rather than through Butter Knife, so no unbinding step is
        // needed for it.
        mAddContactTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(EmergencyContactActivity.class);
            }
        });
    }
}
