/*
 * Confirmation dialog with left and right buttons, shown at 80% of the screen width and not
 * closable by an outside tap. The type passed in can swap in the cancel-order texts and warning
 * icon. Either button dismisses the dialog and then calls the matching DialogActionListener
 * method, if one is set. Showing is skipped while the owning SimpleActivity is finishing.
 */
package com.renritec.passenger.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quabevo.baselib.base.SimpleActivity;
import com.renritec.passenger.R;

/**
 * 两个按钮的dialog
 */
public class TwoButtonDialog extends Dialog {
    private TextView leftView;
    private TextView rightView;
    private TextView descView;
    private ImageView topImageView;
    private TextView titleView;
    private Context context;

    /**
     * Only "cancelOrder" changes the content; any other value, null included, keeps the layout's
     * own texts.
     */
    private String type;
    /**
     * Optional; with no listener the buttons just close the dialog.
     */
    private DialogActionListener listener;

    public TwoButtonDialog(Context context, String type) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_start_work);
        setCanceledOnTouchOutside(false);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 80% of the display width, e.g. 1080 px gives 864 px.
        lp.width = (int) (display.getWidth() * 0.8);
        getWindow().setAttributes(lp);
        initViews();
    }

    private void initViews() {
        leftView = findViewById(R.id.left_tv);
        rightView = findViewById(R.id.right_tv);
        descView = findViewById(R.id.desc_tv);
        titleView = findViewById(R.id.title_tv);
        topImageView = findViewById(R.id.top_iv);

        if ("cancelOrder".equals(type)) {
            leftView.setText(context.getString(R.string.dialog_cancel_negative));
            rightView.setText(context.getString(R.string.dialog_cancel_positive));
            titleView.setText(context.getString(R.string.dialog_cancel_title));
            descView.setText(context.getString(R.string.dialog_cancel_desc));
            topImageView.setImageResource(R.mipmap.icon_popup_warning);
        }

        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss before notifying, so the callback runs with the dialog
                // already closed.
                dismiss();
                if(listener != null){
                    listener.onLeftClick();
                }
            }
        });
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener != null){
                    listener.onRightClick();
                }
            }
        });
    }

    @Override
    public void show() {
        // Shows when the context is null, is not a SimpleActivity, or is one that is not
        // finishing; it is skipped only for a finishing SimpleActivity.
        if (context == null || !(context instanceof SimpleActivity) || !((SimpleActivity) context).isFinishing()) {
            super.show();
        }
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }
}
