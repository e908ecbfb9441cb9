/*
 * Binds EmergencyContactActivity's six @BindView fields from the source view and nulls them on
 * unbind. Each lookup uses findRequiredViewAsType, which throws if the id is absent or the view
 * has another type. No click handlers are attached here; the activity sets the submit button's
 * listener itself. unbind drops the target before clearing the fields, so a repeated call throws
 * IllegalStateException.
 */
package com.renritec.passenger.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritec.passenger.R;
import com.renritec.passenger.widget.ClearEditText;

public class EmergencyContactActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, so it also serves as the already-unbound
   * flag.
   */
  private EmergencyContactActivity target;

  @UiThread
  public EmergencyContactActivity_ViewBinding(EmergencyContactActivity target, View source) {
    this.target = target;

    // The quoted field text only appears in the exception message when its lookup fails.
    target.mNavLeftRl = Utils.findRequiredViewAsType(source, R.id.nav_left_rl, "field 'mNavLeftRl'", RelativeLayout.class);
    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    target.mNavTitleTv = Utils.findRequiredViewAsType(source, R.id.nav_title_tv, "field 'mNavTitleTv'", TextView.class);
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'mNameEdit'", ClearEditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", ClearEditText.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyContactActivity target = this.target;
    // A second unbind fails here, because the first one set the target field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavLeftRl = null;
    target.mImgNavLeft = null;
    target.mNavTitleTv = null;
    target.mNameEdit = null;
    target.mPhoneEdit = null;
    target.mSubmitBtn = null;
  }
}
