// Stand-in for vercodeedittext's VerificationAction: the listener of a verification-code field.
package com.jkb.vcedittext;

public interface VerificationAction {

    interface OnVerificationCodeChangedListener {
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }
}
