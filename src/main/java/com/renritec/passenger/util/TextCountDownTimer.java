/*
 * Shows a countdown in a TextView: while ticking, the view is unclickable and reads the
 * zero-padded remaining seconds, two spaces and a suffix, with all text after the first two
 * characters tinted gray; on finish it shows the finish text and becomes clickable again.
 */
package com.renritec.passenger.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextCountDownTimer extends CountDownTimer {

    private String suffix;
    private String finishText;
    private TextView textView;

    public TextCountDownTimer(TextView textView, long millisInFuture, long countDownInterval,String finishText, String suffix) {
        super(millisInFuture, countDownInterval);
        this.suffix = suffix;
        this.finishText = finishText;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Truncates, so 9500 ms shows as 09 and anything under 1000 ms shows 00.
        long second = millisUntilFinished / 1000;
        StringBuffer sb = new StringBuffer();
        if (second < 10) {
            sb.append("0");
        }
        sb.append(second).append("  ").append(suffix);
        textView.setText(sb);
        SpannableString string = new SpannableString(textView.getText().toString());
        int color = Color.parseColor("#5D5D5D");
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // Index 2 skips the two-digit number, so for 59 seconds the span covers the spaces and
        // suffix; the plain text is set first so its length can be read.
        string.setSpan(span, 2, textView.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(string);
    }

    @Override
    public void onFinish() {
        textView.setText(finishText);
        textView.setClickable(true);
    }
}
