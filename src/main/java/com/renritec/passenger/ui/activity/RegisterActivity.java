/*
 * Registration screen that takes a phone number and an optional referrer, then asks the presenter
 * to send a verification code. A text watcher on the phone field enables or disables the send
 * button. sendCode checks the number's format before calling the presenter. When the presenter
 * reports success through showCodeSent, the referrer and phone are written to preferences and the
 * verification screen opens. onDestroy clears the stored referrer.
 */
package com.renritec.passenger.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renritec.passenger.R;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.contract.StatusContract;
import com.renritec.passenger.data.prefs.PreferencesHelper;
import com.renritec.passenger.presenter.RegisterCodePresenter;
import com.renritec.passenger.util.CommonUtils;
import com.renritec.passenger.widget.ClearEditText;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 注册页面：输入手机号和推荐人，发送验证码
 *
 */
public class RegisterActivity extends RootActivity<RegisterCodePresenter> implements StatusContract.View2  {
    /**
     * Set by initInject. It carries the referrer and the phone number out of this screen.
     */
    @Inject
    PreferencesHelper prefs;

    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;


    @BindView(R.id.phone_edit)
    ClearEditText mEditPhone;

    @BindView(R.id.recommend_edit)
    ClearEditText mRecommendEdit;

    @BindView(R.id.send_code_btn)
    Button mBtnSend;

    @Override
    public void initInject() {
        // prefs and mPresenter stay unset until this injection has run.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register_view;
    }

    @Override
    protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);

        //监听手机号输入框，有内容时才可点击发送验证码
        RxTextView.textChanges(mEditPhone).subscribe(new Consumer<CharSequence>() {

            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // Only emptiness is checked here. A partial number such as "138" enables the
                // button but is rejected later by isValidPhone in sendCode.
                if (!TextUtils.isEmpty(charSequence)) {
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
        // An invalid number only shows a toast. No loading indicator appears and no request is
        // sent.
        if (!CommonUtils.isValidPhone(mEditPhone.getText().toString())) {
            showToast(getString(R.string.input_right_phone_tip));
            return;
        }
        showLoading();
        mPresenter.sendCode(mEditPhone.getText().toString());//手机注册
    }


    @Override
    public void showCodeSent() {
        // Called only after a successful send, so a failed send leaves the stored referrer and
        // phone unchanged. An empty referrer field is stored as an empty string.
        prefs.setIntroducer(mRecommendEdit.getText().toString());
        prefs.setRegisterPhone(mEditPhone.getText().toString());
        Bundle bundle = new Bundle();
        // The verification screen receives the origin under "fromType" and the number under
        // "phone".
        bundle.putString("fromType", "register");
        bundle.putString("phone", mEditPhone.getText().toString());
        startActivity(VertifyCodeActivity.class,bundle);
    }


    public void pswLoginClick(View view) {

        startActivity(LoginPswActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the referrer saved by showCodeSent when this screen is destroyed.
        prefs.setIntroducer("");
    }
}
