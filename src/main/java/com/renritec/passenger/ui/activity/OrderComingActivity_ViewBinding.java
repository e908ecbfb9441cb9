/*
 * Attaches the eight views OrderComingActivity reads to its fields by id, from the nav bar and
 * status line to the map and the driver card. Each view is cast to its widget type, and unbind
 * nulls them all again. The binding keeps its target only until unbind, so a second unbind throws
 * instead of touching the activity.
 */
package com.renritec.passenger.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.renritec.passenger.R;

public class OrderComingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; that null is the signal that the bindings are already gone.
   */
  private OrderComingActivity target;

  @UiThread
  public OrderComingActivity_ViewBinding(OrderComingActivity target, View source) {
    this.target = target;

    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    target.mNavTitleTv = Utils.findRequiredViewAsType(source, R.id.nav_title_tv, "field 'mNavTitleTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    // The map must be a TextureMapView. Any other view under map_view fails construction with an
    // error naming mMapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    target.mDriverNameTv = Utils.findRequiredViewAsType(source, R.id.driver_name_tv, "field 'mDriverNameTv'", TextView.class);
    target.mStarTv = Utils.findRequiredViewAsType(source, R.id.star_tv, "field 'mStarTv'", TextView.class);
    target.mCarNumTv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'mCarNumTv'", TextView.class);
    target.mCarDescTv = Utils.findRequiredViewAsType(source, R.id.car_desc_tv, "field 'mCarDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderComingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNavLeft = null;
    target.mNavTitleTv = null;
    target.mStatusTv = null;
    target.mMapView = null;
    target.mDriverNameTv = null;
    target.mStarTv = null;
    target.mCarNumTv = null;
    target.mCarDescTv = null;
  }
}
