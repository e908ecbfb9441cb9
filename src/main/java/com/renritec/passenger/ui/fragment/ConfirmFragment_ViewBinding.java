/*
 * Connects a ConfirmFragment to its inflated layout. Nine views are looked up by id and stored in
 * the fragment's fields. Four of them get a listener that calls the fragment's onClick: the
 * vehicle text, the passenger row, the time row and the submit button, the ids onClick handles.
 * unbind clears the fields and the listeners, and it may run only once.
 */
package com.renritec.passenger.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renritec.passenger.R;

public class ConfirmFragment_ViewBinding implements Unbinder {
    private ConfirmFragment target;

    /**
     * Kept here so unbind can remove the listeners after it has cleared the fragment's fields.
     */
    private View submitView;
    private View vehicleView;
    private View timeView;
    private View passengerView;

    @UiThread
    public ConfirmFragment_ViewBinding(final ConfirmFragment target, View source) {
        this.target = target;

        View view;
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'",
                TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'",
                TextView.class);
        target.mLoadingTv = Utils.findRequiredViewAsType(source, R.id.loading_tv, "field 'mLoadingTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vehicle_tv, "field 'mVehicleTv' and method 'onClick'");
        target.mVehicleTv = Utils.castView(view, R.id.vehicle_tv, "field 'mVehicleTv'", TextView.class);
        vehicleView = view;
        // onClick switches on the view id, so the clicked view is passed through unchanged. The
        // debouncing listener drops a repeat tap that arrives before the previous one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPriceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'mPriceLl'", LinearLayout.class);
        target.mPassengerTv = Utils.findRequiredViewAsType(source, R.id.pick_passenger, "field 'mPassengerTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.passenger_rl, "field 'mPassengerRl' and method 'onClick'");
        target.mPassengerRl = Utils.castView(view, R.id.passenger_rl, "field 'mPassengerRl'", RelativeLayout.class);
        passengerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_rl, "field 'mTimeRl' and method 'onClick'");
        target.mTimeRl = Utils.castView(view, R.id.time_rl, "field 'mTimeRl'", RelativeLayout.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Submit taps reach submitOrder through onClick.
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onClick'");
        target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
        submitView = view;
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
        ConfirmFragment target = this.target;
        // The target is nulled right after this check, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPriceTv = null;
        target.mTimeTv = null;
        target.mLoadingTv = null;
        target.mVehicleTv = null;
        target.mPriceLl = null;
        target.mPassengerTv = null;
        target.mPassengerRl = null;
        target.mTimeRl = null;
        target.mSubmitBtn = null;

        // Removing the listeners stops the views from keeping this binding and the fragment
        // reachable.
        vehicleView.setOnClickListener(null);
        vehicleView = null;
        passengerView.setOnClickListener(null);
        passengerView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
