// Stand-in for vercodeedittext's VerificationCodeEditText: a digit field of fixed length (4) that
// tells each change and, once all digits are typed, that the input is complete.
package com.jkb.vcedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class VerificationCodeEditText extends EditText {
    /**
     * The digit count is fixed at four here, while the library reads it from its figures XML
     * attribute and draws a separate cell per digit.
     */
    private static final int FIGURES = 4;
    private VerificationAction.OnVerificationCodeChangedListener listener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(FIGURES)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onVerCodeChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null && s.length() == FIGURES) {
                    listener.onInputCompleted(s);
                }
            }
        });
    }

    public void setOnVerificationCodeChangedListener(VerificationAction.OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }
}
