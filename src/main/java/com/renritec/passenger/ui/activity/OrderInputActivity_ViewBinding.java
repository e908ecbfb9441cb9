/*
 * Connects the views of OrderInputActivity's layout to its fields. The constructor finds each
 * required view by ID, checks its type and stores it, and unbind sets every field back to null.
 */
package com.renritec.passenger.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritec.passenger.R;

public class OrderInputActivity_ViewBinding implements Unbinder {
  private OrderInputActivity target;

  @UiThread
  public OrderInputActivity_ViewBinding(OrderInputActivity target, View source) {
    this.target = target;

    // A missing ID or a view of another type makes findRequiredViewAsType throw with the field's
    // name in the message.
    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    target.mNavTitleTv = Utils.findRequiredViewAsType(source, R.id.nav_title_tv, "field 'mNavTitleTv'", TextView.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'mNameEdit'", EditText.class);
    target.mPhoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'mPhoneLl'", LinearLayout.class);
    target.mFlightNumEdit = Utils.findRequiredViewAsType(source, R.id.flight_num_edit, "field 'mFlightNumEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInputActivity target = this.target;
    // Bindings can be cleared only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNavLeft = null;
    target.mNavTitleTv = null;
    target.mPhoneEdit = null;
    target.mNameEdit = null;
    target.mPhoneLl = null;
    target.mFlightNumEdit = null;
  }
}
