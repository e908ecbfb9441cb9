/*
 * Change-password screen. The modify button stays enabled only while the old, new and confirm
 * fields all hold non-blank text. modifyPsw checks the fields again and confirms that new and
 * confirm match, then calls UpdatePswPresenter.updatePsw. The ErrorContract.View2 callback
 * showPswUpdated shows a message and closes the screen.
 */
package com.renritec.passenger.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renritec.passenger.R;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.contract.ErrorContract;
import com.renritec.passenger.presenter.UpdatePswPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

/**
 * <pre>
 *     desc   :修改密码
 * </pre>
 */
public class UserModifyPswActivity extends RootActivity<UpdatePswPresenter> implements ErrorContract.View2 {

    @BindView(R.id.nav_left_iv) ImageView mImgNavLeft;
    @BindView(R.id.old_psw_edit) EditText mOldPswEdit;
    @BindView(R.id.new_psw_edit) EditText mNewPswEdit;
    @BindView(R.id.confirm_psw_edit) EditText mConfirmPswEdit;
    @BindView(R.id.modify_btn) Button mModifyBtn;

    @Override public void initInject() {
        getActivityComponent().inject(this); }

    @Override protected int getContentViewId() {
        return R.layout.activity_modify_psw_view;
    }

    @Override protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);

        // combineLatest emits only after every source has emitted once. textChanges emits the
        // current text on subscribe, so a first value arrives at once, and then one more after
        // each edit in any of the three fields.
        Observable.combineLatest(
            RxTextView.textChanges(mOldPswEdit),
            RxTextView.textChanges(mNewPswEdit),
            RxTextView.textChanges(mConfirmPswEdit),
            new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
                @Override public Boolean apply(CharSequence oldPsw,
                    CharSequence newPsw, CharSequence confirmPsw) throws Exception {
                    // The arguments are ignored and the fields are read and trimmed directly. A
                    // field holding only spaces, such as "   ", counts as empty and keeps the
                    // button disabled.
                    return !TextUtils.isEmpty(mOldPswEdit.getText().toString().trim()) &&
                        !TextUtils.isEmpty(mNewPswEdit.getText().toString().trim()) &&
                        !TextUtils.isEmpty(mConfirmPswEdit.getText().toString().trim());
                }
            }
        ).subscribe(new Consumer<Boolean>() {
            @Override public void accept(Boolean next) throws Exception {
                updateModifyButton(next);
            }

            private void updateModifyButton(Boolean valid) throws Exception {
                if (valid) {
                    mModifyBtn.setAlpha(1f);
                    mModifyBtn.setEnabled(true);
                } else {
                    mModifyBtn.setAlpha(0.5f);
                    mModifyBtn.setEnabled(false);
                }
            }
        });
    }

    /**
     * Checks run in a fixed order: old, new, confirm, then the match. The first failure shows its
     * own toast and returns. Trimmed values are compared and sent, so " abc1 " and "abc1" count as
     * equal.
     */
    public void modifyPsw(View view) {
        String oldPsw = mOldPswEdit.getText().toString().trim();
        if (TextUtils.isEmpty(oldPsw)) {
            showToast(getString(R.string.old_password_hint));
            return;
        }

        String newPsw = mNewPswEdit.getText().toString().trim();
        if (TextUtils.isEmpty(newPsw)) {
            showToast(getString(R.string.new_psw_hint));
            return;
        }

        String confirmPsw = mConfirmPswEdit.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPsw)) {
            showToast(getString(R.string.confirm_new_psw_hint));
            return;
        }

        // String.equals is case-sensitive, so "Abc1" and "abc1" fail here with the mismatch toast.
        if (!newPsw.equals(confirmPsw)) {
            showToast(getString(R.string.psw_diff_tip));
            return;
        }

        showLoading();

        mPresenter.updatePsw("", "", oldPsw, newPsw);
    }

    /**
     * Shows the presenter's message when it is non-empty. A null or empty message falls back to
     * the fixed success text. The screen finishes in both cases.
     */
    @Override public void showPswUpdated(String message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        } else {
            showToast("修改成功");
        }

        finish();
    }
}
