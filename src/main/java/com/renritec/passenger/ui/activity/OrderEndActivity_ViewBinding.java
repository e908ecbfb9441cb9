/*
 * Connects the views of OrderEndActivity's layout to its fields. The constructor finds each
 * required view by ID, checks its type and stores it in the matching field, and unbind sets every
 * field back to null.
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

public class OrderEndActivity_ViewBinding implements Unbinder {
  private OrderEndActivity target;

  @UiThread
  public OrderEndActivity_ViewBinding(OrderEndActivity target, View source) {
    this.target = target;

    // If an ID is missing from the layout or the view has another type, findRequiredViewAsType
    // throws with the field's name in the message.
    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    target.mNavTitleTv = Utils.findRequiredViewAsType(source, R.id.nav_title_tv, "field 'mNavTitleTv'", TextView.class);
    target.mGradeNum = Utils.findRequiredViewAsType(source, R.id.grade_num, "field 'mGradeNum'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
    target.mCarNumTv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'mCarNumTv'", TextView.class);
    target.mCarDesc = Utils.findRequiredViewAsType(source, R.id.car_desc, "field 'mCarDesc'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mPriceTv'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEndActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNavLeft = null;
    target.mNavTitleTv = null;
    target.mGradeNum = null;
    target.mNameTv = null;
    target.mOrderNumTv = null;
    target.mCarNumTv = null;
    target.mCarDesc = null;
    target.mPriceTv = null;
    target.mMapView = null;
  }
}
