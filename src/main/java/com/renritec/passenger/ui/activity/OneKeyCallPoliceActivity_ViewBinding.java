/*
 * Binds OneKeyCallPoliceActivity's three view fields and routes clicks on the SMS row to sendSms
 * and on the call row to callPhone, then undoes both in unbind. The two clickable views are kept
 * in fields only so their listeners can be removed later. A missing view throws during
 * construction, and a second unbind throws IllegalStateException.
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

import com.renritec.passenger.R;

public class OneKeyCallPoliceActivity_ViewBinding implements Unbinder {
  private OneKeyCallPoliceActivity target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View viewSms;
  private View viewCall;

  @UiThread
  public OneKeyCallPoliceActivity_ViewBinding(final OneKeyCallPoliceActivity target, View source) {
    this.target = target;

    View view;
    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    target.mNavTitleTv = Utils.findRequiredViewAsType(source, R.id.nav_title_tv, "field 'mNavTitleTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sms, "method 'sendSms'");
    viewSms = view;
    // Debouncing keeps a rapid double tap from launching two SMS intents and sending two alarm
    // reports.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendSms();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call, "method 'callPhone'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callPhone();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is cleared before its fields, so only the first unbind succeeds.
    OneKeyCallPoliceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNavLeft = null;
    target.mNavTitleTv = null;
    target.mAddressTv = null;

    viewSms.setOnClickListener(null);
    viewSms = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
