/*
 * Connects UserForgotPswActivity's three view fields to views found under a root View, and later
 * clears them. The constructor must run on the UI thread after the layout is inflated. unbind may
 * run once; a second call throws.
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

/**
 * <pre>
 *     desc   :忘记密码activity view binding
 * </pre>
 */
public class UserForgotPswActivity_ViewBinding implements Unbinder {
    private UserForgotPswActivity target;

    @UiThread public UserForgotPswActivity_ViewBinding(
        UserForgotPswActivity target, View source) {
        this.target = target;

        // Each lookup goes by id and casts to the given class. findRequiredViewAsType throws if
        // the view is missing or has another type, and its message names the quoted field.
        target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mEditPhone'", EditText.class);
        target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.send_code_btn, "field 'mBtnSend'", Button.class);
    }

    @Override @CallSuper public void unbind() {
        UserForgotPswActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind hits the null check and throws
        // instead of clearing twice.
        this.target = null;

        target.mImgNavLeft = null;
        target.mEditPhone = null;
        target.mBtnSend = null;
    }
}
