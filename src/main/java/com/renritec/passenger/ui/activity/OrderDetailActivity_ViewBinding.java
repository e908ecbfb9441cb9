/*
 * Connects OrderDetailActivity's fifteen view fields to the views in its layout and releases them.
 * The constructor looks up each id in the given root view and casts the view to the field's type,
 * failing if a required view is absent, so the layout must contain all fifteen ids. unbind first
 * clears the stored activity, then nulls every field, and a repeated call throws
 * IllegalStateException.
 */
package com.renritec.passenger.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritec.passenger.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, non-null from construction until the first unbind.
   */
  private OrderDetailActivity target;

  /**
   * Every lookup must succeed before the activity can use any of these fields; the first missing
   * or mistyped view stops the binding.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    target.mNavTitleTv = Utils.findRequiredViewAsType(source, R.id.nav_title_tv, "field 'mNavTitleTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mStartPlaceTv = Utils.findRequiredViewAsType(source, R.id.from_tv, "field 'mStartPlaceTv'", TextView.class);
    target.mEndPlaceTv = Utils.findRequiredViewAsType(source, R.id.to_tv, "field 'mEndPlaceTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mPriceTv'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mType'", TextView.class);
    target.mPayType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'mPayType'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tip_tv, "field 'mCancelTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPayBtn'", Button.class);
    target.mPriceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'mPriceLl'", LinearLayout.class);
    target.rating_ll = Utils.findRequiredViewAsType(source, R.id.rating_ll, "field 'rating_ll'", LinearLayout.class);
    target.mCommentBtn = Utils.findRequiredViewAsType(source, R.id.comment_btn, "field 'mCommentBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any code that touches them
    // after unbind fails with NullPointerException.
    target.mImgNavLeft = null;
    target.mNavTitleTv = null;
    target.mPhoneTv = null;
    target.mStartPlaceTv = null;
    target.mEndPlaceTv = null;
    target.mPriceTv = null;
    target.mType = null;
    target.mPayType = null;
    target.mTimeTv = null;
    target.mCancelTv = null;
    target.ratingBar = null;
    target.mPayBtn = null;
    target.mPriceLl = null;
    target.rating_ll = null;
    target.mCommentBtn = null;
  }
}
