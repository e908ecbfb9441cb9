/*
 * Assigns ImmediatelyFragment's seven bound views by id, and routes clicks on the time row, both
 * edit fields and the franchisee label to its onClick. The four clickable views are also kept in
 * fields here so that unbind can detach their listeners. unbind then nulls the fragment's fields
 * and these references, and a second call throws.
 */
package com.renritec.passenger.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renritec.passenger.R;

public class ImmediatelyFragment_ViewBinding implements Unbinder {
  private ImmediatelyFragment target;

  /**
   * This and the next three references exist only so unbind can remove the click listeners.
   */
  private View timeRlView;

  private View toEditView;

  private View fromEditView;

  private View franchiseeTvView;

  @UiThread
  public ImmediatelyFragment_ViewBinding(final ImmediatelyFragment target, View source) {
    this.target = target;

    View view;
    target.mRightNowRb = Utils.findRequiredViewAsType(source, R.id.right_now_rb, "field 'mRightNowRb'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // has the expected type.
    view = Utils.findRequiredView(source, R.id.time_rl, "field 'mTimeRl' and method 'onClick'");
    target.mTimeRl = Utils.castView(view, R.id.time_rl, "field 'mTimeRl'", RelativeLayout.class);
    timeRlView = view;
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled, so a double tap does not open two searches or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onClick can pick the action by switching on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_edit, "field 'mToEdit' and method 'onClick'");
    target.mToEdit = Utils.castView(view, R.id.to_edit, "field 'mToEdit'", EditText.class);
    toEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_edit, "field 'mFromEdit' and method 'onClick'");
    target.mFromEdit = Utils.castView(view, R.id.from_edit, "field 'mFromEdit'", EditText.class);
    fromEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time label is bound as a field only and gets no click listener.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.franchisee_tv, "field 'mFranchiseeTv' and method 'onClick'");
    target.mFranchiseeTv = Utils.castView(view, R.id.franchisee_tv, "field 'mFranchiseeTv'", TextView.class);
    franchiseeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmediatelyFragment target = this.target;
    // Setting target to null below makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightNowRb = null;
    target.mRadioGroup = null;
    target.mTimeRl = null;
    target.mToEdit = null;
    target.mFromEdit = null;
    target.mTimeTv = null;
    target.mFranchiseeTv = null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable after unbind.
    timeRlView.setOnClickListener(null);
    timeRlView = null;
    toEditView.setOnClickListener(null);
    toEditView = null;
    fromEditView.setOnClickListener(null);
    fromEditView = null;
    franchiseeTvView.setOnClickListener(null);
    franchiseeTvView = null;
  }
}
