/*
 * Bottom sheet for picking a vehicle type from a list, spanning the full screen width. The
 * constructor copies the supplied entries into its own list, or uses two built-in types when none
 * are given, and the adapter is built over that same list. The first row starts checked. Confirm
 * reports the checked entry to the listener and then closes; cancel just closes.
 */
package com.renritec.passenger.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quabevo.baselib.base.SimpleActivity;
import com.renritec.passenger.R;
import com.renritec.passenger.data.entity.VehicleEntity;
import com.renritec.passenger.ui.adapter.VehicleListAdapter;
import com.renritec.passenger.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车型对话框
 */

public class VehicleChoiceDialog extends Dialog {
    private NoScrollListView listView;
    private TextView cancelView;
    private TextView confirmView;
    private OnVehicleSelectedListener listener;
    private VehicleListAdapter adapter;
    private Context context;
    /**
     * Owned by the dialog; later changes to the caller's list do not affect it, because entries
     * are added rather than the reference kept.
     */
    private List<VehicleEntity> vehicles= new ArrayList<>();

    public VehicleChoiceDialog(Context context, List<VehicleEntity> data) {
        super(context, R.style.MyDialog);
        this.context = context;
        // A null or empty input falls back to two entries with ids "1" and "2" and localized type
        // names.
        if(data != null && data.size() > 0){
            vehicles.addAll(data);
        }else{
            vehicles.add(new VehicleEntity("1",context.getString(R.string.car_type_two)));
            vehicles.add(new VehicleEntity("2",context.getString(R.string.car_type_one)));
        }
        // The adapter wraps the same list, so a list row position is also an index into vehicles.
        this.adapter = new VehicleListAdapter(context, vehicles);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_car);
        setCanceledOnTouchOutside(false);
        // Bottom gravity plus full display width makes the dialog sit along the lower edge like a
        // sheet.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);
        initViews();
    }

    private void initViews() {
        listView = findViewById(R.id.listView);
        cancelView = findViewById(R.id.cancel_tv);
        confirmView = findViewById(R.id.positive_tv);

        // 加载数据
        listView.setAdapter(adapter);
        // Preselecting row 0 gives confirm a checked position even if the user taps nothing.
        listView.setItemChecked(0,true);
        // listener
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without calling the listener.
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The checked row position is used directly as an index into vehicles, which
                    // the shared adapter list makes valid.
                    listener.onVehicleSelected(vehicles.get(listView.getCheckedItemPosition()));
                }
                // Unlike the other dialogs here, the listener runs before the dismiss.
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Skipped only when the context is a SimpleActivity that is finishing; a null or other
        // context still shows.
        if (context == null || !(context instanceof SimpleActivity) || !((SimpleActivity) context).isFinishing()) {
            super.show();
        }
    }

    public void setListener(OnVehicleSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnVehicleSelectedListener {
        void onVehicleSelected(VehicleEntity vehicle);
    }
}
