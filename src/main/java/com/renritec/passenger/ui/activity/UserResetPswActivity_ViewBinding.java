/*
 * Connects UserResetPswActivity's back icon, two password fields and reset button to views under a
 * root View, and unbind clears them. It must be built on the UI thread after inflation, and unbind
 * works only once.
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
 *     desc   :重置密码 view binding
 * </pre>
 */
public class UserResetPswActivity_ViewBinding implements Unbinder {
    private UserResetPswActivity target;

    @UiThread public UserResetPswActivity_ViewBinding(UserResetPswActivity target,
        View source) {
        this.target = target;

        // Lookups go by id with a cast. A missing or wrongly typed view throws, and the quoted
        // field name appears in the message.
        target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
        target.mPswEdit = Utils.findRequiredViewAsType(source, R.id.psw_edit, "field 'mPswEdit'", EditText.class);
        target.mConfirmEdit = Utils.findRequiredViewAsType(source, R.id.psw_confirm_edit, "field 'mConfirmEdit'", EditText.class);
        target.mResetBtn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'mResetBtn'", Button.class);
    }

    @Override @CallSuper public void unbind() {
        UserResetPswActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of running again.
        this.target = null;

        target.mImgNavLeft = null;
        target.mPswEdit = null;
        target.mConfirmEdit = null;
        target.mResetBtn = null;
    }
}
