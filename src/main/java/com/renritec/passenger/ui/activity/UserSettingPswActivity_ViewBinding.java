/*
 * Connects UserSettingPswActivity's back icon, password field and confirm button to views under a
 * root View, and unbind clears them. The constructor runs on the UI thread after inflation, and
 * unbind may run only once.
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
 *     desc   :设置密码 view binding
 * </pre>
 */
public class UserSettingPswActivity_ViewBinding implements Unbinder {
    private UserSettingPswActivity target;

    @UiThread public UserSettingPswActivity_ViewBinding(UserSettingPswActivity target,
        View source) {
        this.target = target;

        // Each view is found by id and cast. A missing or wrongly typed view throws, with the
        // quoted field name in the message.
        target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
        target.mPswEdit = Utils.findRequiredViewAsType(source, R.id.psw_edit, "field 'mPswEdit'", EditText.class);
        target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
    }

    @Override @CallSuper public void unbind() {
        UserSettingPswActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind throws instead of nulling the fields
        // twice.
        this.target = null;

        target.mImgNavLeft = null;
        target.mPswEdit = null;
        target.mConfirmBtn = null;
    }
}
