/*
 * Binds search results into address rows, choosing which field to show from a source type fixed at
 * construction.
 */
package com.renritec.passenger.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renritec.passenger.R;
import com.renritec.passenger.data.entity.SearchEntity;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchEntity, BaseViewHolder> {
    private String sourceType;
    public SearchAdapter(@Nullable List<SearchEntity> data, String sourceType) {
        super(R.layout.activity_search_address_item, data);
        this.sourceType = sourceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEntity item) {
        this.bindSearchEntity(helper, item);
    }

    protected void bindSearchEntity(BaseViewHolder helper, SearchEntity search) {
        // "airport" shows the airport name and "station" the station name; any other value, null
        // and "common" included, shows the plain address.
        if("airport".equals(sourceType)) {
            helper.setText(R.id.address_tv, search.getAirport_name());
        }else if("station".equals(sourceType)) {
            helper.setText(R.id.address_tv, search.getStation_name());
        }else {
            helper.setText(R.id.address_tv, search.getAddress());
        }
        if("common".equals(sourceType)) {
            // Only "common" touches district_tv, showing the city name and district joined by a
            // space, such as "CityA DistrictB"; for other types the code never changes its
            // visibility, so the layout decides it.
            helper.setVisible(R.id.district_tv, true);
            helper.setText(R.id.district_tv, search.getCity_name() + " " + search.getDistrict());
        }
    }
}
