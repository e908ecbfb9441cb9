/*
 * Binds LoginPswActivity's four view fields to views looked up by id under a root view, and unbind
 * sets them back to null.
 */
package com.renritec.passenger.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritec.passenger.R;

public class LoginPswActivity_ViewBinding implements Unbinder {
  private LoginPswActivity target;

  @UiThread
  public LoginPswActivity_ViewBinding(LoginPswActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mEditPhone'", EditText.class);
    target.mEditPsw = Utils.findRequiredViewAsType(source, R.id.psw_edit, "field 'mEditPsw'", EditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mBtnLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPswActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNavLeft = null;
    target.mEditPhone = null;
    target.mEditPsw = null;
    target.mBtnLogin = null;
  }
}
