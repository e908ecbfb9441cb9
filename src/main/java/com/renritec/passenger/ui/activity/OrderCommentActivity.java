/*
 * Collects a passenger's rating of an order and submits it. At start it reads the order id from
 * the launching intent and attaches a watcher that keeps the memo field within 60 characters and
 * shows how many remain. On submit, a zero rating only shows a tip. Otherwise the member id,
 * token, whole-star rating and a memo are handed to the presenter; the memo is the checked tag
 * texts followed by the typed note. When the presenter reports back through showNotice, the screen
 * shows the message, posts a refresh event for the order detail page and closes.
 */
package com.renritec.passenger.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.renritec.passenger.R;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.event.PageEvent;
import com.renritec.passenger.contract.MessageContract;
import com.renritec.passenger.presenter.CommentPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 订单评价
 */

public class OrderCommentActivity extends RootActivity<CommentPresenter> implements MessageContract.View2{

    /**
     * Order being rated, read from the intent extra "orderId"; if the extra is missing it stays
     * null and goes into the request map as null.
     */
    private String orderId;
    /**
     * Source of the member id and token put into every submission; assigned in initEventAndData,
     * so submitClick relies on that having run first.
     */
    private DataManager dataManager;
    /**
     * Four tag checkboxes whose labels, when checked, are prefixed to the memo in this fixed
     * order.
     */
    @BindView(R.id.checkbox_one)
    CheckBox checkBox1;
    @BindView(R.id.checkbox_two)
    CheckBox checkBox2;
    @BindView(R.id.checkbox_three)
    CheckBox checkBox3;
    @BindView(R.id.checkbox_four)
    CheckBox checkBox4;
    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;
    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;
    @BindView(R.id.memo_edit)
    EditText memoEdit;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        mNavTitleTv.setText(getString(R.string.evaluate_passengers));

        dataManager = MyApplication.getAppComponent().getDataManager();
        orderId = getIntent().getStringExtra("orderId");

        memoEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            private int selectionStart;
            private int textLength;

            // Memo limit, also used as the denominator of the counter text.
            private final int maxLength = 60;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows remaining characters: with 45 characters typed the counter reads "15/60".
                numTv.setText( (maxLength - s.length()) + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 保存光标的位置
                selectionStart = memoEdit.getSelectionStart();
                // 保存当前输入的字符长度
                textLength = s.toString().length();

                // 超出最大长度时截断多余字符
                if (previousText.length() > maxLength) {
                    // Removes everything from index 60 to the end; with 65 characters, indices 60
                    // to 64 are dropped.
                    s.delete(maxLength, textLength);
                    // 设置新的光标所在位置
                    int tempSelection = selectionStart;
                    // Writing the trimmed text back moves the cursor, so the position saved before
                    // the trim is restored on the next line.
                    memoEdit.setText(s);
                    memoEdit.setSelection(tempSelection);
                }
            }
        });

    }

    public void submitClick(View view) {
        // A zero rating stops here with a tip and no request is made.
        if (ratingBar.getRating() == 0) {
            showToast(getString(R.string.ratingBar_tip));
        } else {
            showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("member_id", dataManager.getMemberId());
            map.put("order_id", orderId);
            // The float rating is truncated to a whole number, so 3.5 is sent as "3".
            map.put("order_rating", String.valueOf((int) ratingBar.getRating()));
            map.put("token", dataManager.getToken());
            // Memo is each checked label plus a space, then the typed note; with boxes one and
            // three labelled "A" and "C" checked and note "ok", the memo is "A C ok".
            StringBuffer stringBuffer = new StringBuffer();
            if( checkBox1.isChecked() ) {
                stringBuffer.append( checkBox1.getText() + " " );
            }
            if( checkBox2.isChecked() ) {
                stringBuffer.append( checkBox2.getText() + " " );
            }
            if( checkBox3.isChecked() ) {
                stringBuffer.append( checkBox3.getText() + " " );
            }
            if( checkBox4.isChecked() ) {
                stringBuffer.append( checkBox4.getText() + " " );
            }
            stringBuffer.append( memoEdit.getText().toString() );
            map.put("memo", stringBuffer.toString());
            // The outcome comes back through showNotice.
            mPresenter.submitComment(map);
        }
    }

    @Override
    public void showNotice(String message) {
        showToast(message);
        // OrderDetailActivity listens for this page name and reloads the order, so the new rating
        // shows once this screen closes.
        EventBus.getDefault().post(new PageEvent("orderDetailPage"));
        finish();
    }
}
