/*
 * Forgot-password screen that asks VerifyCodePresenter for a code sent to the phone number the
 * user types. The flow has three steps: a text watcher enables the send button while the phone
 * field has text, sendCode checks the number and starts the request, and the presenter calls back
 * into showCodeSent. That callback opens VertifyCodeActivity with the phone and a fromType marker,
 * then closes this screen. The only state is the bound views, which
 * UserForgotPswActivity_ViewBinding fills and clears.
 */
package com.renritec.passenger.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renritec.passenger.R;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.contract.StatusContract;
import com.renritec.passenger.presenter.VerifyCodePresenter;
import com.renritec.passenger.util.CommonUtils;

import io.reactivex.functions.Consumer;

/**
 * <pre>
 *     desc   :忘记密码activity
 * </pre>
 */
public class UserForgotPswActivity extends RootActivity<VerifyCodePresenter> implements StatusContract.View2 {

    @BindView(R.id.nav_left_iv) ImageView          mImgNavLeft;
    @BindView(R.id.phone_edit) EditText         mEditPhone;
    @BindView(R.id.send_code_btn) Button             mBtnSend;

    @Override protected int getContentViewId() {
        return R.layout.activty_forgot_psw;
    }

    @Override protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);

        // textChanges emits the current text as soon as it is subscribed, so the button state is
        // set at once. An empty field starts it dimmed and disabled, and it updates after each
        // edit.
        RxTextView.textChanges(mEditPhone).subscribe(new Consumer<CharSequence>() {
            @Override public void accept(CharSequence charSequence) throws Exception {
                updateSendButton(charSequence);
            }

            private void updateSendButton(CharSequence phone) throws Exception {
                if (!TextUtils.isEmpty(phone)) {
                    mBtnSend.setAlpha(1f);
                    mBtnSend.setEnabled(true);
                } else {
                    mBtnSend.setAlpha(0.5f);
                    mBtnSend.setEnabled(false);
                }
            }
        });
    }

    @Override public void initInject() {
        getActivityComponent().inject(this); }

    public void sendCode(View view) {
        // An enabled button only means the field is non-empty, so the format check here stops bad
        // numbers before any request. On failure it shows a toast and returns before the loading
        // indicator appears.
        if (!CommonUtils.isValidPhone(mEditPhone.getText().toString())) {
            showToast(getString(R.string.input_right_phone_tip));
            return;
        }

        showLoading();
        mPresenter.sendCode(mEditPhone.getText().toString());
    }

    /**
     * Called by the presenter once the code is sent. The phone is read from the field again at
     * this point, not saved when the request began. finish() takes this screen off the stack, so
     * going back from the next screen skips it.
     */
    @Override public void showCodeSent() {
        Bundle extras = new Bundle();
        extras.putString("fromType", "forgotPsw");
        extras.putString("phone", mEditPhone.getText().toString());

        startActivity(VertifyCodeActivity.class, extras);
        finish();
    }
}
