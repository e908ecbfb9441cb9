/*
 * Binds six views of a CashierActivity layout into that activity's fields, and later clears them.
 * The constructor looks up each id under source and casts it to the declared widget type. unbind
 * sets the same fields back to null. The binding holds its target only until unbind, so unbind may
 * run once; a second call throws.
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

public class CashierActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private CashierActivity target;

  @UiThread
  public CashierActivity_ViewBinding(CashierActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, fails construction with an
    // error that quotes the field name given here.
    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    target.mNavTitleTv = Utils.findRequiredViewAsType(source, R.id.nav_title_tv, "field 'mNavTitleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
    target.mPayTypeRg = Utils.findRequiredViewAsType(source, R.id.pay_type_rg, "field 'mPayTypeRg'", RadioGroup.class);
    target.mAccountRb = Utils.findRequiredViewAsType(source, R.id.account_rb, "field 'mAccountRb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNavLeft = null;
    target.mNavTitleTv = null;
    target.mPriceTv = null;
    target.mBalanceTv = null;
    target.mPayTypeRg = null;
    target.mAccountRb = null;
  }
}
