/*
 * Fills the waiting screen's title bar icon, title text and Baidu map view fields from its root
 * view, and nulls them on unbind. Each lookup fails if the id is missing or the view has another
 * type. A second unbind throws.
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

public class OrderWaitActivity_ViewBinding implements Unbinder {
  private OrderWaitActivity target;

  @UiThread
  public OrderWaitActivity_ViewBinding(OrderWaitActivity target, View source) {
    this.target = target;

    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    target.mNavTitleTv = Utils.findRequiredViewAsType(source, R.id.nav_title_tv, "field 'mNavTitleTv'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWaitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the null check above and throws.
    this.target = null;

    target.mImgNavLeft = null;
    target.mNavTitleTv = null;
    target.mMapView = null;
  }
}
