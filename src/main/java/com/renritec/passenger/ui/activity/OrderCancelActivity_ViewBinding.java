/*
 * Attaches four views of an OrderCancelActivity layout to its fields by id, each found under
 * source and cast to its widget type. unbind sets them back to null. One binding allows one
 * unbind; a second call throws because target is already cleared.
 */
package com.renritec.passenger.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritec.passenger.R;

public class OrderCancelActivity_ViewBinding implements Unbinder {
  private OrderCancelActivity target;

  @UiThread
  public OrderCancelActivity_ViewBinding(OrderCancelActivity target, View source) {
    this.target = target;

    target.mImgNavLeft = Utils.findRequiredViewAsType(source, R.id.nav_left_iv, "field 'mImgNavLeft'", ImageView.class);
    target.mNavTitleTv = Utils.findRequiredViewAsType(source, R.id.nav_title_tv, "field 'mNavTitleTv'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    // A missing submit_btn, or one that is not a Button, makes construction fail with an error
    // naming mSubmitBtn.
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNavLeft = null;
    target.mNavTitleTv = null;
    target.mListView = null;
    target.mSubmitBtn = null;
  }
}
