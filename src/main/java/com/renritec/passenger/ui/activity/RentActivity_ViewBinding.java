/*
 * Binds the ride-request screen: the constructor assigns fourteen view fields on the activity by
 * id. Six of those views, namely time, start, destination, submit, vehicle and passenger, also get
 * click listeners that all forward to target.onClick. References to those six views are kept so
 * unbind can detach their listeners after clearing every field.
 */
package com.renritec.passenger.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renritec.passenger.R;

public class RentActivity_ViewBinding implements Unbinder {
  private RentActivity target;

  /**
   * Held only so unbind can remove the click listeners from these views.
   */
  private View viewTime;
  private View viewFrom;
  private View viewTo;
  private View viewSubmit;
  private View viewVehicle;
  private View viewPassenger;

  @UiThread
  public RentActivity_ViewBinding(final RentActivity target, View source) {
    // target is a final parameter so the anonymous listeners below can call onClick on it.
    this.target = target;

    View view;
    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    target.mNavTitleTv = Utils.findRequiredViewAsType(source, R.id.nav_title_tv, "field 'mNavTitleTv'", TextView.class);
    // Clickable views are looked up with findRequiredView and then cast, so the error message can
    // name both the field and the onClick method if the id is missing.
    view = Utils.findRequiredView(source, R.id.time_edit, "field 'mTimeEdit' and method 'onClick'");
    target.mTimeEdit = Utils.castView(view, R.id.time_edit, "field 'mTimeEdit'", EditText.class);
    viewTime = view;
    // Butter Knife's DebouncingOnClickListener ignores a further click that arrives before the
    // current one has been released, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_edit, "field 'mFromEdit' and method 'onClick'");
    target.mFromEdit = Utils.castView(view, R.id.from_edit, "field 'mFromEdit'", EditText.class);
    viewFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_edit, "field 'mToEdit' and method 'onClick'");
    target.mToEdit = Utils.castView(view, R.id.to_edit, "field 'mToEdit'", EditText.class);
    viewTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.mSpendTimeTv = Utils.findRequiredViewAsType(source, R.id.spend_time_tv, "field 'mSpendTimeTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistanceTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_tv, "field 'mVehicleTv' and method 'onClick'");
    target.mVehicleTv = Utils.castView(view, R.id.vehicle_tv, "field 'mVehicleTv'", TextView.class);
    viewVehicle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passenger_rl, "field 'mPassengerRl' and method 'onClick'");
    target.mPassengerRl = Utils.castView(view, R.id.passenger_rl, "field 'mPassengerRl'", RelativeLayout.class);
    viewPassenger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPassengerTv = Utils.findRequiredViewAsType(source, R.id.pick_passenger, "field 'mPassengerTv'", TextView.class);
    target.mLoadingTv = Utils.findRequiredViewAsType(source, R.id.loading_tv, "field 'mLoadingTv'", TextView.class);
    target.mPriceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'mPriceLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNavLeft = null;
    target.mNavTitleTv = null;
    target.mTimeEdit = null;
    target.mFromEdit = null;
    target.mToEdit = null;
    target.mSpendTimeTv = null;
    target.mDistanceTv = null;
    target.mPriceTv = null;
    target.mSubmitBtn = null;
    target.mVehicleTv = null;
    target.mPassengerRl = null;
    target.mPassengerTv = null;
    target.mLoadingTv = null;
    target.mPriceLl = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous classes that capture target.
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewFrom.setOnClickListener(null);
    viewFrom = null;
    viewTo.setOnClickListener(null);
    viewTo = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewVehicle.setOnClickListener(null);
    viewVehicle = null;
    viewPassenger.setOnClickListener(null);
    viewPassenger = null;
  }
}
