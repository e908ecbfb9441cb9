/*
 * Feeds a ListView from a list of VehicleEntity, one row per entry showing its name. The list is
 * kept by reference, so edits to it show once the adapter is refreshed.
 */
package com.renritec.passenger.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renritec.passenger.R;
import com.renritec.passenger.data.entity.VehicleEntity;

import java.util.List;

/**
 * 选择车型对话框的列表：每行一个车型名称，行本身是 CheckedTextView，勾选状态由 ListView 的单选模式维护。
 */
public class VehicleListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<VehicleEntity> vehicles;

    public VehicleListAdapter(Context context, List<VehicleEntity> vehicles) {
        inflater = LayoutInflater.from(context);
        this.vehicles = vehicles;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so no item or row is requested.
        return vehicles == null ? 0 : vehicles.size();
    }

    @Override
    public Object getItem(int i) {
        return vehicles.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position is the id, so an id follows the position, not the vehicle, when the
        // list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row keeps its layout; only its name text is reset below.
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_choice_car_item, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.name_tv)).setText(vehicles.get(i).getName());
        return view;
    }
}
