/*
 * Shows a list of city names held as plain strings, one text view per item, reusing views through
 * a tag holder.
 */
package com.renritec.passenger.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renritec.passenger.R;

import java.util.List;

public class HotCityAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> items;

    public HotCityAdapter(Context context, List<String> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView read the list without that check.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        HotCityHolder holder;
        if (view == null) {
            // Inflating with the parent and attachToRoot false keeps the XML layout params without
            // adding the view to the parent yet.
            view = inflater.inflate(R.layout.city_hot_item_view, viewGroup, false);
            holder = new HotCityHolder();
            holder.nameView = view.findViewById(R.id.name_tv);
            view.setTag(holder);
        } else {
            holder = (HotCityHolder) view.getTag();
        }

        holder.nameView.setText(items.get(i));

        return view;
    }

    static class HotCityHolder {
        TextView nameView;
    }
}
