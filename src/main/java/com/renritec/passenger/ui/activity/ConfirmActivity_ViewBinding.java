/*
 * Binds ConfirmActivity's four view fields and sends taps on the nav_right_iv view to its onClick
 * through a DebouncingOnClickListener. The constructor fetches nav_right_iv once with
 * findRequiredView, casts it for the field, and keeps the raw view in navRightView so unbind can
 * detach the listener. unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.renritec.passenger.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.renritec.passenger.R;

public class ConfirmActivity_ViewBinding implements Unbinder {
  private ConfirmActivity target;

  /**
   * Kept apart from the target's field, which unbind nulls, so the click listener can still be
   * removed.
   */
  private View navRightView;

  @UiThread
  public ConfirmActivity_ViewBinding(final ConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nav_right_iv, "field 'mImgNavRight' and method 'onClick'");
    target.mImgNavRight = Utils.castView(view, R.id.nav_right_iv, "field 'mImgNavRight'", ImageView.class);
    navRightView = view;
    // After a click, the debouncing wrapper ignores further clicks until the main thread runs its
    // re-enable step, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNavTitleTv = Utils.findRequiredViewAsType(source, R.id.nav_title_tv, "field 'mNavTitleTv'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNavLeft = null;
    target.mImgNavRight = null;
    target.mNavTitleTv = null;
    target.mMapView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    navRightView.setOnClickListener(null);
    navRightView = null;
  }
}
