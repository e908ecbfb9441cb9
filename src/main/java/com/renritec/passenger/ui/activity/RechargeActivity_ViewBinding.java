/*
 * Connects the recharge screen's title bar, its amount and payment radio groups, and one button
 * from each group to the activity's fields, then nulls all six on unbind. The constructor fails if
 * any id is missing from the layout or points to another view type. After one unbind the target
 * reference is null, so a second call throws IllegalStateException.
 */
package com.renritec.passenger.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritec.passenger.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    target.mNavTitleTv = Utils.findRequiredViewAsType(source, R.id.nav_title_tv, "field 'mNavTitleTv'", TextView.class);
    target.mPriceRadioGroup = Utils.findRequiredViewAsType(source, R.id.price_rg, "field 'mPriceRadioGroup'", RadioGroup.class);
    // Only the first amount button and the WeChat button are bound individually; the activity
    // reads the other choices through the groups' checked ids.
    target.mOnePriceBtn = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mOnePriceBtn'", RadioButton.class);
    target.mPayRadioGroup = Utils.findRequiredViewAsType(source, R.id.pay_rg, "field 'mPayRadioGroup'", RadioGroup.class);
    target.mWechatBtn = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'mWechatBtn'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNavLeft = null;
    target.mNavTitleTv = null;
    target.mPriceRadioGroup = null;
    target.mOnePriceBtn = null;
    target.mPayRadioGroup = null;
    target.mWechatBtn = null;
  }
}
