/*
 * SMS-code login screen: each phone text change enables the send button when the field is
 * non-empty. Sending validates the phone format, shows loading and asks the presenter to send a
 * code. The presenter then calls showCodeSent, which opens VertifyCodeActivity with fromType
 * "login" and the phone number. Further handlers open the password login and register screens.
 */
package com.renritec.passenger.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renritec.passenger.R;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.contract.StatusContract;
import com.renritec.passenger.presenter.VerifyCodePresenter;
import com.renritec.passenger.util.CommonUtils;

import io.reactivex.functions.Consumer;

/**
 * 验证码登录
 */
public class LoginSmsActivity extends RootActivity<VerifyCodePresenter> implements StatusContract.View2 {

    @BindView(R.id.phone_edit)
    EditText mEditPhone;

    @BindView(R.id.send_code_btn)
    Button mBtnSend;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sms_login;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        RxTextView.textChanges(mEditPhone).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence characterSequence) throws Exception {
                updateSendButton(characterSequence);
            }

            // Only emptiness decides the state here; the phone format is checked later in
            // sendCode.
            private void updateSendButton(CharSequence characterSequence) throws Exception {
                if (!TextUtils.isEmpty(characterSequence)) {
                    mBtnSend.setAlpha(1.0f);
                    mBtnSend.setEnabled(true);
                } else {
                    mBtnSend.setAlpha(0.5f);
                    mBtnSend.setEnabled(false);
                }
            }
        });
    }

    public void sendCode(View view) {
        if (!CommonUtils.isValidPhone(mEditPhone.getText().toString())) {
            showToast(getString(R.string.input_right_phone_tip));
        } else {
            // Loading starts only on the valid-phone branch, just before the request is sent.
            showLoading();
            mPresenter.sendCode(mEditPhone.getText().toString());
        }
    }

    @Override
    public void showCodeSent() {
        Bundle bundle = new Bundle();
        bundle.putString("fromType", "login");
        // The phone is read from the field again at callback time, so any edit made after sending
        // is what gets passed on.
        bundle.putString("phone", mEditPhone.getText().toString());
        startActivity(VertifyCodeActivity.class, bundle);
    }

    public void pswLoginClick(View view) {
        startActivity(LoginPswActivity.class);
    }

    public void gotoRegister(View view) {
        startActivity(RegisterActivity.class);
    }

}
