/*
 * Binds the registration screen's views: the constructor looks up four views by id inside source
 * and assigns them to the activity's fields. unbind clears those fields and the stored target.
 */
package com.renritec.passenger.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritec.passenger.R;
import com.renritec.passenger.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails at bind time.
    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mEditPhone'", ClearEditText.class);
    target.mRecommendEdit = Utils.findRequiredViewAsType(source, R.id.recommend_edit, "field 'mRecommendEdit'", ClearEditText.class);
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.send_code_btn, "field 'mBtnSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNavLeft = null;
    target.mEditPhone = null;
    target.mRecommendEdit = null;
    target.mBtnSend = null;
  }
}
