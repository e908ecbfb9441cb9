/*
 * Tip dialog with one confirm button, sized to 80% of the screen width and not closable by an
 * outside tap. Its text comes from message if set, otherwise from a preset chosen by tag. Tapping
 * the button dismisses the dialog and then calls the optional confirm listener.
 */
package com.renritec.passenger.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renritec.passenger.R;

/**
 * 只有确定按钮的dialog
 */

public class SingleButtonTipDialog extends Dialog {
    private TextView bottomView;
    private TextView descView;
    private TextView titleView;
    private ImageView topImageView;
    private Context context;
    /**
     * Picks built-in content; only "contact_tag" changes anything, and only when message is empty.
     */
    private String tag;

    private OnConfirmListener listener;
    private String message;

    public SingleButtonTipDialog(Context context, String tag) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.tag = tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip_single_btn);
        setCanceledOnTouchOutside(false);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 80% of the display width, e.g. 1080 px gives 864 px; height stays as the style
        // sets it.
        lp.width = (int) (display.getWidth() * 0.8);
        getWindow().setAttributes(lp);
        initViews();
    }

    private void initViews() {
        bottomView = findViewById(R.id.bottom_tv);
        descView = findViewById(R.id.desc_tv);
        titleView = findViewById(R.id.title_tv);
        topImageView = findViewById(R.id.top_iv);

        // A non-empty message wins over the tag preset; the contact preset also retitles the
        // dialog and hides the top image.
        if(!TextUtils.isEmpty(message)){
            descView.setText(message);
        }else if("contact_tag".equals(tag)){
            titleView.setText("提示");
            topImageView.setVisibility(View.GONE);
            descView.setText("根据网约车细则，为了您乘车的人身安全，请完善紧急联系人信息！当您遇到紧急状况时，点击一键报警时，我们将第一时间把信息通知给您的紧急联系人！");
        }

        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                dismiss();
                if(listener != null){
                    listener.onConfirm();
                }
            }
        });
    }

    /**
     * The listener is read at click time, so it may be set before or after show.
     */
    public void setOnConfirmListener(OnConfirmListener listener){
        this.listener = listener;
    }
    public interface OnConfirmListener{
        void onConfirm();
    }
}
