/*
 * Backs a sticky-header city list. Each row shows a city name, and rows are grouped under headers
 * keyed by the first character of their sort string. getPositionForSection finds the first row for
 * a letter, which lets the list jump to a section. Every city needs a non-empty sort string,
 * because getHeaderId, getSectionChar and getPositionForSection all read its first character.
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
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with the caller's, so passing a null list makes
     * getCount throw.
     */
    private List<CityEntity> cities = new ArrayList<CityEntity>();

    public CityListAdapter(Context context, List<CityEntity> cities) {
        inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int i) {
        return cities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        CityItemHolder item;
        if (view == null) {
            item = new CityItemHolder();
            view = inflater.inflate(R.layout.city_item_view, viewGroup, false);
            item.title = view.findViewById(R.id.row_title);
            view.setTag(item);
        } else {
            item = (CityItemHolder) view.getTag();
        }

        item.title.setText(cities.get(i).getName());
        return view;
    }

    @Override
    public long getHeaderId(int i) {
        // The char becomes the id: a sort string starting with 'B' gives 66, so all rows starting
        // with 'B' share one header.
        return getSectionChar(i);
    }

    public int getSectionChar(int position) {
        return cities.get(position).getSortString().charAt(0);
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        CitySectionHolder section;
        if (view == null) {
            section = new CitySectionHolder();
            view = inflater.inflate(R.layout.city_section_view, viewGroup, false);
            section.title = view.findViewById(R.id.row_title);
            view.setTag(section);
        } else {
            section = (CitySectionHolder) view.getTag();
        }

        // The header shows the whole sort string of the row it sits over, not only its first
        // letter.
        section.title.setText(cities.get(i).getSortString());
        return view;
    }

    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // Here the first char is upper-cased before the compare, unlike getHeaderId, so a row
            // starting with 'b' matches section 66; -1 comes back when no row matches.
            String sortStr = cities.get(i).getSortString().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;

    }


    static class CitySectionHolder {
        TextView title;
    }

    static class CityItemHolder {
        TextView title;
    }
}
