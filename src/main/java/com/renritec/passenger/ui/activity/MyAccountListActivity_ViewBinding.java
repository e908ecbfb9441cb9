/*
 * Binds MyAccountListActivity's navigation icon, title, pager and custom tab layout by resource
 * id, and nulls them in unbind. No click handling is attached here. A missing or wrongly typed
 * view throws during construction, so the layout must provide all four ids.
 */
package com.renritec.passenger.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritec.passenger.R;
import com.renritec.passenger.widget.CustomTabLayout;

public class MyAccountListActivity_ViewBinding implements Unbinder {
  private MyAccountListActivity target;

  @UiThread
  public MyAccountListActivity_ViewBinding(MyAccountListActivity target, View source) {
    this.target = target;

    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    target.mNavTitleTv = Utils.findRequiredViewAsType(source, R.id.nav_title_tv, "field 'mNavTitleTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", CustomTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes the binding release the activity and turns a repeated unbind
    // into an IllegalStateException.
    MyAccountListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNavLeft = null;
    target.mNavTitleTv = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
