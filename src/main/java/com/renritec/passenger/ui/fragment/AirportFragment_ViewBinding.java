/*
 * Connects an AirportFragment to its inflated layout. Each of eleven layout views is looked up by
 * id, checked against its field's type and stored in the fragment's field. Nine of them also get a
 * click listener that hands the clicked view to the fragment's onClick. The constructor does all
 * of the binding at once on the UI thread. unbind then clears the fragment's fields and the
 * listeners, and it may run only once per binding.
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

public class AirportFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets this to null, which is how a second unbind is detected.
     */
    private AirportFragment target;

    /**
     * Clickable views are kept here, apart from the fragment's fields, so unbind can still reach
     * them to remove their listeners after it has nulled the fragment's fields. Views bound
     * without a listener (mPickLayout, mTimeTv) need no such copy.
     */
    private View tabLeftView;
    private View tabRightView;
    private View timeRlView;
    private View flightNumEditView;
    private View flightEditView;
    private View timeEditView;
    private View fromEditView;
    private View toEditView;
    private View franchiseeView;

    @UiThread
    public AirportFragment_ViewBinding(final AirportFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn: the view is found as a plain View, cast into the
        // fragment's field, kept in its own field here, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tab_left_tv, "field 'mTabLeft' and method 'onClick'");
        target.mTabLeft = Utils.castView(view, R.id.tab_left_tv, "field 'mTabLeft'", UnderlineTextView.class);
        tabLeftView = view;
        // Butterknife's debouncing listener drops a click that arrives before the previous one has
        // been handled on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onClick with the clicked view, so the fragment has
                // to tell the views apart by the view itself, such as by its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_right_tv, "field 'mTabRight' and method 'onClick'");
        target.mTabRight = Utils.castView(view, R.id.tab_right_tv, "field 'mTabRight'", UnderlineTextView.class);
        tabRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound without a listener, so no copy of this view is kept for unbind.
        target.mPickLayout = Utils.findRequiredViewAsType(source, R.id.pick_layout, "field 'mPickLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.time_rl, "field 'mTimeRl' and method 'onClick'");
        target.mTimeRl = Utils.castView(view, R.id.time_rl, "field 'mTimeRl'", RelativeLayout.class);
        timeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The edit texts are clickable too; a tap on any of them goes to the same onClick as the
        // tabs and the time row.
        view = Utils.findRequiredView(source, R.id.flight_num_edit, "field 'mFlightNumEdit' and method 'onClick'");
        target.mFlightNumEdit = Utils.castView(view, R.id.flight_num_edit, "field 'mFlightNumEdit'", EditText.class);
        flightNumEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.flight_edit, "field 'mFlightEdit' and method 'onClick'");
        target.mFlightEdit = Utils.castView(view, R.id.flight_edit, "field 'mFlightEdit'", EditText.class);
        flightEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_edit, "field 'mTimeEdit' and method 'onClick'");
        target.mTimeEdit = Utils.castView(view, R.id.time_edit, "field 'mTimeEdit'", EditText.class);
        timeEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.from_edit, "field 'mFromEdit' and method 'onClick'");
        target.mFromEdit = Utils.castView(view, R.id.from_edit, "field 'mFromEdit'", EditText.class);
        fromEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_edit, "field 'mToEdit' and method 'onClick'");
        target.mToEdit = Utils.castView(view, R.id.to_edit, "field 'mToEdit'", EditText.class);
        toEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only, like mPickLayout, so it has no listener and no stored view.
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv,
                "field 'mTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.franchisee_tv, "field 'mFranchiseeTv' and method 'onClick'");
        target.mFranchiseeTv = Utils.castView(view, R.id.franchisee_tv, "field 'mFranchiseeTv'", TextView.class);
        franchiseeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy taken before the field is cleared, so the fragment's fields can still be
        // reached below.
        AirportFragment target = this.target;
        // A second call ends here with an exception, rather than going on to touch view fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the fragment's view references keeps the fragment from holding on to a view
        // hierarchy it no longer shows.
        target.mTabLeft = null;
        target.mTabRight = null;
        target.mPickLayout = null;
        target.mTimeRl = null;
        target.mFlightNumEdit = null;
        target.mFlightEdit = null;
        target.mTimeEdit = null;
        target.mFromEdit = null;
        target.mToEdit = null;
        target.mTimeTv = null;
        target.mFranchiseeTv = null;

        // Removing each listener breaks the link from the view back to this binding and the
        // fragment; each stored view field is then nulled as well.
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
        franchiseeView.setOnClickListener(null);
        franchiseeView = null;
    }
}
