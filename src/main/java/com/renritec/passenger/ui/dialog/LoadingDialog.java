/*
 * Wraps a loading animation view in a dialog so that the animation runs only while the dialog is
 * on screen: show starts it and dismiss stops it.
 */
package com.renritec.passenger.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.renritec.passenger.R;
import com.renritec.passenger.widget.LoadingView;

public class LoadingDialog extends Dialog {
    private LoadingView loadingView;

    public LoadingDialog(Context context) {
        // Falls back to the no-background dialog theme.
        this(context, R.style.MyDialogNobg);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_loading_view);
        loadingView = findViewById(R.id.loading_view);
    }

    @Override
    public void show() {
        super.show();
        // super.show() comes first because on first show it triggers onCreate, which assigns
        // loadingView.
        loadingView.startLoading();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        loadingView.stopLoading();
    }
}
