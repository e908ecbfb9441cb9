/*
 * Password login screen: text-change streams from the phone and password fields are combined so
 * the login button is enabled and fully opaque only while both fields hold text. A click checks
 * the phone format locally, then hands phone, password and a device id to the presenter. The
 * presenter reports back through showLoginSuccess, which opens MainActivity with a "type" extra,
 * calls AppManager's clear and finishes this screen. The view fields must already be bound when
 * initEventAndData runs, because the subscription uses them.
 */
package com.renritec.passenger.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.quabevo.baselib.utils.AppManager;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renritec.passenger.R;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.contract.LoginSuccessContract;
import com.renritec.passenger.data.entity.LoginResult;
import com.renritec.passenger.presenter.LoginPresenter2;
import com.renritec.passenger.util.CommonUtils;
import com.renritec.passenger.util.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

/**
 * 密码登录
 */
public class LoginPswActivity extends RootActivity<LoginPresenter2> implements LoginSuccessContract.View2 {

    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;

    @BindView(R.id.phone_edit)
    EditText mEditPhone;
    @BindView(R.id.psw_edit)
    EditText mEditPsw;

    @BindView(R.id.login_btn)
    Button mBtnLogin;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_psw_login;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);

        // combineLatest emits only after both sources have emitted once, and
        // RxTextView.textChanges emits the current text on subscribe, so the button state is set
        // at once (both empty gives false, so the button starts disabled).
        Observable.combineLatest(RxTextView.textChanges(mEditPhone),
                RxTextView.textChanges(mEditPsw), new BiFunction<CharSequence, CharSequence, Boolean>() {

                    @Override
                    public Boolean apply(CharSequence phone, CharSequence psw) throws Exception {
                        // Only emptiness is tested here, for example phone "138" with an empty
                        // password gives false, while "138" with "a" gives true even though the
                        // phone is too short.
                        return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(psw);
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isEnable) throws Exception {
                // The alpha follows the enabled flag, so a disabled button is drawn at half
                // opacity and an enabled one at full opacity.
                if (isEnable) {
                    mBtnLogin.setAlpha(1.0f);
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setAlpha(0.5f);
                    mBtnLogin.setEnabled(false);
                }
            }
        });
    }

    public void loginClick(View view) {
        // The button can be enabled with a malformed phone, so the format is checked here; on
        // failure only a toast is shown and no request is made.
        if (!CommonUtils.isValidPhone(mEditPhone.getText().toString())) {
            showToast(getString(R.string.input_right_phone_tip));
        } else {
            mPresenter.login(mEditPhone.getText().toString(), mEditPsw.getText().toString(),
                    DeviceUtils.getDeviceIdFromAppContext(this));
        }
    }

    public void forgotClick(View view) {
        startActivity(UserForgotPswActivity.class);
    }

    @Override
    public void showLoginSuccess(LoginResult message) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "login_psw");
        startActivity(MainActivity.class, bundle);
        AppManager.getInstance().clear();
        finish();
    }
}
