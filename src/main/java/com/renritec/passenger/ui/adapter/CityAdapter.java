/*
 * Feeds a list view with one text row per city, reusing row views through a tag holder; the city
 * list can be replaced later, and a null list counts as empty.
 */
package com.renritec.passenger.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renritec.passenger.R;
import com.renritec.passenger.data.entity.CityEntity;

import java.util.List;

public class CityAdapter extends BaseAdapter {

    private List<CityEntity> cities;
    private Context context;

    public CityAdapter(Context context, List<CityEntity> cities) {
        this.cities = cities;
        this.context = context;
    }

    public void setCities(List<CityEntity> cities){
        // With no list held, the given one is adopted; otherwise the held list, which may be the
        // caller's own list from the constructor, is cleared and refilled in place.
        if(this.cities == null) {
            this.cities = cities;
        }else {
            this.cities.clear();
            this.cities.addAll(cities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return getCityEntity(position);
    }

    public CityEntity getCityEntity(int position) {
        // Returns null only when no list is held; an index out of range still throws from get.
        return cities == null ? null : cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CityHolder holder;
        // A new row is inflated and its title view cached in a CityHolder tag; a recycled row
        // reuses that holder instead of looking the view up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.city_item_view, parent, false);
            holder = new CityHolder();
            holder.titleView = convertView.findViewById(R.id.row_title);
            convertView.setTag(holder);
        } else {
            holder = (CityHolder) convertView.getTag();
        }

        CityEntity entity = cities.get(position);
        holder.titleView.setText(entity.getName());

        return convertView;
    }

    public static class CityHolder {

        TextView titleView;
    }
}
