/*
 * Collects one piece of order input and returns it to the caller. The "type" extra decides whether
 * a phone and name, a flight number or a station number is asked for, and finishEvent puts the
 * matching value into the result intent. While a phone is typed, each valid number is sent to the
 * presenter, whose answer arrives through showPassengerName and fills the name field.
 */
package com.renritec.passenger.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renritec.passenger.R;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.contract.ErrorMessageContract;
import com.renritec.passenger.presenter.PassengerNamePresenter;
import com.renritec.passenger.util.CommonUtils;

import io.reactivex.functions.Consumer;

public class OrderInputActivity extends RootActivity<PassengerNamePresenter> implements ErrorMessageContract.View2{

    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;
    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;
    @BindView(R.id.phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.name_edit)
    EditText mNameEdit;
    @BindView(R.id.phone_ll)
    LinearLayout mPhoneLl;
    @BindView(R.id.flight_num_edit)
    EditText mFlightNumEdit;

    /**
     * The comment beside it lists the types handled. Any other value shows none of the input
     * fields.
     */
    private String type; //phone、flight_no、station_no

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_input;
    }

    @Override
    protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        mNavTitleTv.setText(getString(R.string.input_title));

        // Every edit that forms a valid phone number triggers a name lookup. The result lands in
        // the name field through showPassengerName.
        RxTextView.textChanges(mPhoneEdit).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence s) throws Exception {
                if(CommonUtils.isValidPhone(s.toString())){
                    mPresenter.loadPassengerName(s.toString());
                }
            }
        });

        type = getIntent().getStringExtra("type");
        if("phone".equals(type)){
            mPhoneLl.setVisibility(View.VISIBLE);
        }else if("flight_no".equals(type)){
            mFlightNumEdit.setVisibility(View.VISIBLE);
        }else if("station_no".equals(type)){
            mFlightNumEdit.setVisibility(View.VISIBLE);
            mFlightNumEdit.setHint(getString(R.string.input_station_num_hint));
            Drawable img = getResources().getDrawable(R.mipmap.icon_order_station_num);
            img.setBounds(0,0, img.getMinimumWidth(), img.getMinimumHeight());
            mFlightNumEdit.setCompoundDrawables(img,null,null,null);
        }
    }

    @Override
    public void showPassengerName(String name) {
        mNameEdit.setText(name);
    }

    /**
     * Only the phone type is validated: an invalid number shows a toast and keeps the screen open.
     * The name is whatever the field holds, which can be empty if the lookup has not answered yet.
     */
    public void finishEvent(View view){
        Intent mIntent = new Intent();
        if("phone".equals(type)){
            String phone = mPhoneEdit.getText().toString();
            if(!CommonUtils.isValidPhone(phone)){
                showToast(getString(R.string.input_right_phone_tip));
                return;
            }
            mIntent.putExtra("name", mNameEdit.getText().toString());
            mIntent.putExtra("phone", phone);
        }else if("flight_no".equals(type)){
            // Flight and station numbers come from the same field but are returned under different
            // keys, unchecked, so empty text comes back as "".
            mIntent.putExtra("flight_num", mFlightNumEdit.getText().toString());
        }else if("station_no".equals(type)){
            mIntent.putExtra("station_num", mFlightNumEdit.getText().toString());
        }
        // For an unknown or missing type, this is the only extra returned.
        mIntent.putExtra("type", type);
        setResult(RESULT_OK,mIntent);
        finish();
    }
}
