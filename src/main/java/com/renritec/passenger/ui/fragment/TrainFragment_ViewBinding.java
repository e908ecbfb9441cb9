/*
 * Binds TrainFragment's views from a root view, forwards their clicks to TrainFragment.onClick,
 * and undoes both in unbind. The constructor looks up each id as a required view, casts it into
 * the fragment's field, and for the nine clickable views keeps a reference and installs a
 * debouncing listener. unbind may run only once after construction: it nulls the fragment's eleven
 * view fields and detaches each listener.
 */
package com.renritec.passenger.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renritec.passenger.R;
import com.renritec.passenger.widget.UnderlineTextView;

public class TrainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private TrainFragment target;

  /**
   * Kept only so unbind can detach the click listener from each clickable view.
   */
  private View tabLeftView;
  private View tabRightView;
  private View timeRlView;
  private View flightNumEditView;
  private View flightEditView;
  private View timeEditView;
  private View fromEditView;
  private View toEditView;
  private View franchiseeTvView;

  @UiThread
  public TrainFragment_ViewBinding(final TrainFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws, with the quoted field and method names in the message, so a layout
    // change that drops a view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tab_left_tv, "field 'mTabLeft' and method 'onClick'");
    target.mTabLeft = Utils.castView(view, R.id.tab_left_tv, "field 'mTabLeft'", UnderlineTextView.class);
    tabLeftView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onClick, so one tap
    // cannot start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_right_tv, "field 'mTabRight' and method 'onClick'");
    target.mTabRight = Utils.castView(view, R.id.tab_right_tv, "field 'mTabRight'", UnderlineTextView.class);
    tabRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pick_layout and time_tv are only bound; they take no click listener, so only their fields
    // are set.
    target.mPickLayout = Utils.findRequiredViewAsType(source, R.id.pick_layout, "field 'mPickLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.time_rl, "field 'mTimeRl' and method 'onClick'");
    target.mTimeRl = Utils.castView(view, R.id.time_rl, "field 'mTimeRl'", RelativeLayout.class);
    timeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flight_num_edit, "field 'mStationNumEdit' and method 'onClick'");
    target.mStationNumEdit = Utils.castView(view, R.id.flight_num_edit, "field 'mStationNumEdit'", EditText.class);
    flightNumEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flight_edit, "field 'mStationEdit' and method 'onClick'");
    target.mStationEdit = Utils.castView(view, R.id.flight_edit, "field 'mStationEdit'", EditText.class);
    flightEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_edit, "field 'mTimeEdit' and method 'onClick'");
    target.mTimeEdit = Utils.castView(view, R.id.time_edit, "field 'mTimeEdit'", EditText.class);
    timeEditView = view;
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
    view = Utils.findRequiredView(source, R.id.to_edit, "field 'mToEdit' and method 'onClick'");
    target.mToEdit = Utils.castView(view, R.id.to_edit, "field 'mToEdit'", EditText.class);
    toEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    TrainFragment target = this.target;
    // A second call throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without keeping the old views alive.
    target.mTabLeft = null;
    target.mTabRight = null;
    target.mPickLayout = null;
    target.mTimeRl = null;
    target.mStationNumEdit = null;
    target.mStationEdit = null;
    target.mTimeEdit = null;
    target.mFromEdit = null;
    target.mToEdit = null;
    target.mTimeTv = null;
    target.mFranchiseeTv = null;

    // Detaching each listener drops its reference to target, so the released views no longer hold
    // the fragment.
    tabLeftView.setOnClickListener(null);
    tabLeftView = null;
    tabRightView.setOnClickListener(null);
    tabRightView = null;
    timeRlView.setOnClickListener(null);
    timeRlView = null;
    flightNumEditView.setOnClickListener(null);
    flightNumEditView = null;
    flightEditView.setOnClickListener(null);
    flightEditView = null;
    timeEditView.setOnClickListener(null);
    timeEditView = null;
    fromEditView.setOnClickListener(null);
    fromEditView = null;
    toEditView.setOnClickListener(null);
    toEditView = null;
    franchiseeTvView.setOnClickListener(null);
    franchiseeTvView = null;
  }
}
