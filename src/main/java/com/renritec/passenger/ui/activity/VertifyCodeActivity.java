/*
 * Drives SMS code verification for one phone number. initEventAndData reads the phone and a
 * fromType flag from the launching intent, shows the number, starts a 60-second countdown on the
 * resend view, and wires the code field and resend button to the presenter. A completed code goes
 * to one of three presenter calls, picked by fromType. The presenter answers through the View2
 * callbacks below, which either start a new countdown after a resend or move on to the main,
 * reset-password or set-password screen.
 */
package com.renritec.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quabevo.baselib.utils.AppManager;
import com.renritec.passenger.R;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.contract.LoginContract;
import com.renritec.passenger.data.entity.LoginResult;
import com.renritec.passenger.presenter.LoginPresenter;
import com.renritec.passenger.util.DeviceUtils;
import com.renritec.passenger.util.TextCountDownTimer;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;

public class VertifyCodeActivity extends RootActivity<LoginPresenter> implements LoginContract.View2 {

    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;

    @BindView(R.id.retrieve_tv)
    TextView mRetrieveTv;

    @BindView(R.id.phone_tv)
    TextView mPhoneTv;

    @BindView(R.id.code_edit)
    VerificationCodeEditText mCodeEdit;


    /**
     * Both values come from intent extras and can be null; fromType picks both the verify call and
     * the resend call.
     */
    private String phone;
    private String fromType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vertify_code_view;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        fromType = intent.getStringExtra("fromType");
        // Example: "12345678901" matches "1234567" once, giving "123 4567 " plus the unmatched
        // "8901", so the view shows "123 4567 8901".
        if(!TextUtils.isEmpty(phone)) {
            // Splits the number into groups of 3 and 4 digits for display
            mPhoneTv.setText(phone.replaceAll("(\\d{3})(\\d{4})", "$1 $2 "));
        }
        mCodeEdit.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence text) {
                // Any fromType other than the three below, null included, ignores the finished
                // code and shows no loading.
                if("login".equals(fromType)) {
                    showLoading();
                    mPresenter.loginByCode(phone, text.toString(), DeviceUtils.getDeviceIdFromAppContext(VertifyCodeActivity.this));
                }else if("register".equals(fromType)) {
                    showLoading();
                    mPresenter.verifyRegisterCode(phone, text.toString(), DeviceUtils.getDeviceIdFromAppContext(VertifyCodeActivity.this));
                }else if("forgotPsw".equals(fromType)) {
                    showLoading();
                    mPresenter.verifyCode(phone, text.toString(), DeviceUtils.getDeviceIdFromAppContext(VertifyCodeActivity.this));
                }
            }
        });

        mRetrieveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "register" uses the register endpoint. Every other fromType, including
                // null, resends through requestCode.
                if("register".equals(fromType)) {
                    showLoading();
                    mPresenter.requestRegisterCode(phone);

                }else {
                    showLoading();
                    mPresenter.requestCode(phone);
                }
            }
        });
        // Counts 60000 ms in 1000 ms ticks on mRetrieveTv with the two sms_get_again strings;
        // showCodeSent and showRegisterCodeSent each build and start a new timer with the same
        // values.
        TextCountDownTimer textCountDownTimer = new TextCountDownTimer(mRetrieveTv, 60000, 1000, getString(R.string.sms_get_again), getString(R.string.sms_get_again_tip));
        textCountDownTimer.start();

    }

    @Override
    public void showLoginResult(LoginResult loginResult) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "login_sms");
        // MainActivity is started with the extra type "login_sms"; only after that start call is
        // AppManager cleared and this screen finished.
        startActivity(MainActivity.class, bundle);
        AppManager.getInstance().clear();
        finish();
    }

    @Override
    public void showCodeSent() {
        TextCountDownTimer textCountDownTimer = new TextCountDownTimer(mRetrieveTv, 60000, 1000, getString(R.string.sms_get_again), getString(R.string.sms_get_again_tip));
        textCountDownTimer.start();
    }

    @Override
    public void showRegisterCodeSent() {
        TextCountDownTimer textCountDownTimer = new TextCountDownTimer(mRetrieveTv, 60000, 1000, getString(R.string.sms_get_again), getString(R.string.sms_get_again_tip));
        textCountDownTimer.start();
    }

    @Override
    public void goToResetPsw(String code) {
        // The verified code goes out under the "code" key, together with the phone, and this
        // screen closes.
        Bundle bundle=new Bundle();
        bundle.putString("code", code);
        bundle.putString("phone", phone);
        startActivity(UserResetPswActivity.class, bundle);
        finish();
    }

    @Override
    public void goToSetPsw() {
        // Unlike goToResetPsw, this passes no extras and does not finish, so the verification
        // screen stays beneath the new one.
        startActivity(UserSettingPswActivity.class);
    }
}
