/*
 * Reset-password screen that takes a phone and code from the Intent that started it. The reset
 * button is enabled while both password fields hold text. resetPsw checks the format and the
 * match, then passes phone, code and password to ResetPswPresenter.resetPsw. On the
 * RefreshContract.View2 callback it calls AppManager.clearTop, opens LoginSmsActivity and
 * finishes.
 */
package com.renritec.passenger.ui.activity;

import android.content.Intent;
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
import com.renritec.passenger.contract.RefreshContract;
import com.renritec.passenger.presenter.ResetPswPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

/**
 * <pre>
 *     desc   :重置密码
 * </pre>
 */
public class UserResetPswActivity extends RootActivity<ResetPswPresenter>
    implements RefreshContract.View2 {

    @BindView(R.id.nav_left_iv) ImageView mImgNavLeft;
    @BindView(R.id.psw_edit) EditText mPswEdit;
    @BindView(R.id.psw_confirm_edit) EditText mConfirmEdit;
    @BindView(R.id.reset_btn) Button mResetBtn;

    /**
     * phone and code are read from the Intent extras in initEventAndData and passed unchanged to
     * the presenter. getStringExtra gives null when an extra is absent.
     */
    private String phone;
    private String code;
    @Override public void initInject() {
        getActivityComponent().inject(this); }

    @Override protected int getContentViewId() {
        return R.layout.activity_reset_psw;
    }

    @Override protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);

        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");

        Observable.combineLatest(
            RxTextView.textChanges(mPswEdit), RxTextView.textChanges(mConfirmEdit),
            new BiFunction<CharSequence, CharSequence, Boolean>() {
                @Override public Boolean apply(CharSequence psw,
                    CharSequence confirmPsw) throws Exception {
                    // Unlike a trim check, this uses the raw text, so a field of spaces enables
                    // the button. The format check in resetPsw then rejects it.
                    return !TextUtils.isEmpty(psw) && !TextUtils.isEmpty(confirmPsw);
                }
            }).subscribe(new Consumer<Boolean>() {
            @Override public void accept(Boolean valid) throws Exception {
                updateResetButton(valid);
            }

            private void updateResetButton(Boolean valid) throws Exception {
                if (valid) {
                    mResetBtn.setAlpha(1f);
                    mResetBtn.setEnabled(true);
                } else {
                    mResetBtn.setAlpha(0.5f);
                    mResetBtn.setEnabled(false);
                }
            }
        });
    }

    public void resetPsw(View view) {
        String psw = mPswEdit.getText().toString();
        String confirm = mConfirmEdit.getText().toString();

        // The password must be 6 to 16 ASCII letters or digits. "abc12" fails on length (5) and
        // "abc_123" fails on the underscore. Format is checked before the match, so a bad password
        // clears both fields even when they agree. The cleared text also dims the button again
        // through the watcher.
        if (!psw.matches("^[a-zA-Z0-9]{6,16}$")) {
            showToast(getString(R.string.psw_hint));
            mPswEdit.setText("");
            mConfirmEdit.setText("");
            return;
        }

        // A mismatch keeps both fields as typed so the user can correct one.
        if (!psw.equals(confirm)) {
            showToast(getString(R.string.psw_diff_tip));
            return;
        }

        showLoading();

        mPresenter.resetPsw(phone, code, psw);
    }

    /**
     * The order is clearTop first, then start the login screen, then finish this one.
     */
    @Override public void showPswReset() {
        AppManager.getInstance().clearTop();
        startActivity(LoginSmsActivity.class);
        finish();
    }
}
