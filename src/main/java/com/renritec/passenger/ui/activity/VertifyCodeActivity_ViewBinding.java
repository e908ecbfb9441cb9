/*
 * Connects VertifyCodeActivity's four view fields to views found by id in a given root view, and
 * unbind later sets all of them to null.
 */
package com.renritec.passenger.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritec.passenger.R;
import com.jkb.vcedittext.VerificationCodeEditText;

public class VertifyCodeActivity_ViewBinding implements Unbinder {
  private VertifyCodeActivity target;

  @UiThread
  public VertifyCodeActivity_ViewBinding(VertifyCodeActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class stops the
    // binding at that field with an exception.
    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    target.mRetrieveTv = Utils.findRequiredViewAsType(source, R.id.retrieve_tv, "field 'mRetrieveTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'mCodeEdit'", VerificationCodeEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VertifyCodeActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNavLeft = null;
    target.mRetrieveTv = null;
    target.mPhoneTv = null;
    target.mCodeEdit = null;
  }
}
