/*
 * Connects UserModifyPswActivity's five view fields (back icon, three password fields and the
 * modify button) to views under a root View. unbind clears them again. The constructor runs on the
 * UI thread after inflation, and unbind may run only once.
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
 *     desc   :修改密码 view binding
 * </pre>
 */
public class UserModifyPswActivity_ViewBinding implements Unbinder {
    private UserModifyPswActivity target;

    @UiThread public UserModifyPswActivity_ViewBinding(
        UserModifyPswActivity target, View source) {
        this.target = target;

        // Each field is looked up by id and cast to its class. A missing view or a different type
        // throws, and the message names the quoted field, so the layout ids must match the ones
        // used here.
        target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
        target.mOldPswEdit = Utils.findRequiredViewAsType(source, R.id.old_psw_edit, "field 'mOldPswEdit'", EditText.class);
        target.mNewPswEdit = Utils.findRequiredViewAsType(source, R.id.new_psw_edit, "field 'mNewPswEdit'", EditText.class);
        target.mConfirmPswEdit = Utils.findRequiredViewAsType(source, R.id.confirm_psw_edit, "field 'mConfirmPswEdit'", EditText.class);
        target.mModifyBtn = Utils.findRequiredViewAsType(source, R.id.modify_btn, "field 'mModifyBtn'", Button.class);
    }

    @Override @CallSuper public void unbind() {
        UserModifyPswActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the view fields, so a repeated unbind reaches the null check and
        // throws "Bindings already cleared."
        this.target = null;

        target.mImgNavLeft = null;
        target.mOldPswEdit = null;
        target.mNewPswEdit = null;
        target.mConfirmPswEdit = null;
        target.mModifyBtn = null;
    }
}
