/*
 * Wires MainActivity's view fields to views in its layout and routes clicks on seven views to the
 * activity's single onClick(View) handler, then undoes all of it in unbind. The constructor looks
 * up each view by resource id under the given source root, and a missing or wrongly typed view
 * throws during the lookup, so the layout must contain every one of these ids. Clickable views are
 * kept in fields of this class so that unbind can detach their listeners. unbind may run only
 * once, because a second call finds target null and throws IllegalStateException.
 */
package com.renritec.passenger.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.renritec.passenger.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the flag that the bindings were already cleared.
   */
  private MainActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove the listeners; the setting,
   * account, order and service views have no matching field on the activity and are reachable only
   * through these.
   */
  private View viewNavRight;
  private View viewSelCity;
  private View viewTopTip;
  private View viewSetting;
  private View viewAccount;
  private View viewOrder;
  private View viewService;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    // The description string is used only in the exception message when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.nav_right_iv, "field 'mImgNavRight' and method 'onClick'");
    target.mImgNavRight = Utils.castView(view, R.id.nav_right_iv, "field 'mImgNavRight'", ImageView.class);
    viewNavRight = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the first
    // one has been handled on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNavTitleTv = Utils.findRequiredViewAsType(source, R.id.nav_title_tv, "field 'mNavTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sel_city_tv, "field 'mNavCityTv' and method 'onClick'");
    target.mNavCityTv = Utils.castView(view, R.id.sel_city_tv, "field 'mNavCityTv'", TextView.class);
    viewSelCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'mLeftLayout'", LinearLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_tip_tv, "field 'mTipTv' and method 'onClick'");
    target.mTipTv = Utils.castView(view, R.id.top_tip_tv, "", TextView.class);
    viewTopTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.loading_tv, "field 'mLocationTv'", TextView.class);
    target.markLocation = Utils.findRequiredViewAsType(source, R.id.location_iv, "field 'markLocation'", ImageView.class);
    target.mTabRgroup = Utils.findRequiredViewAsType(source, R.id.tab_rg, "field 'mTabRgroup'", RadioGroup.class);
    // These four views are looked up only to attach click handling; no activity field is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "method 'onClick'");
    viewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The reference is copied to a local and the field is cleared first, so the target is no
    // longer held and a repeated unbind fails fast.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields sees null.
    target.mImgNavLeft = null;
    target.mImgNavRight = null;
    target.mNavTitleTv = null;
    target.mNavCityTv = null;
    target.mDrawerLayout = null;
    target.mLeftLayout = null;
    target.mNameTv = null;
    target.mTipTv = null;
    target.mMapView = null;
    target.mLocationTv = null;
    target.markLocation = null;
    target.mTabRgroup = null;

    // Removing the listeners stops the views from holding anonymous listeners that capture the
    // activity.
    viewNavRight.setOnClickListener(null);
    viewNavRight = null;
    viewSelCity.setOnClickListener(null);
    viewSelCity = null;
    viewTopTip.setOnClickListener(null);
    viewTopTip = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewService.setOnClickListener(null);
    viewService = null;
  }
}
