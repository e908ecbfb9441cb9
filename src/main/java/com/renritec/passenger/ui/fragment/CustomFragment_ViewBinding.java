/*
 * Assigns CustomFragment's two view fields from the views with matching ids in its inflated
 * layout, and clears them again on unbind.
 */
package com.renritec.passenger.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritec.passenger.R;

public class CustomFragment_ViewBinding implements Unbinder {
  private CustomFragment target;

  @UiThread
  public CustomFragment_ViewBinding(CustomFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mFranchiseeTv = Utils.findRequiredViewAsType(source, R.id.franchisee_tv, "field 'mFranchiseeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomFragment target = this.target;
    // Setting target to null below makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFranchiseeTv = null;
  }
}
