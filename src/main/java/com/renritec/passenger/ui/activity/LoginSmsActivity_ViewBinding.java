/*
 * Binds LoginSmsActivity's phone field and send button to views looked up by id, and unbind sets
 * both back to null.
 */
package com.renritec.passenger.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritec.passenger.R;

public class LoginSmsActivity_ViewBinding implements Unbinder {
  private LoginSmsActivity target;

  @UiThread
  public LoginSmsActivity_ViewBinding(LoginSmsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type.
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mEditPhone'", EditText.class);
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.send_code_btn, "field 'mBtnSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSmsActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPhone = null;
    target.mBtnSend = null;
  }
}
