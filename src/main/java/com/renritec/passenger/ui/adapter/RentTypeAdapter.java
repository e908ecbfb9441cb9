/*
 * Binds each rent entity into a fragment_custom_item row, showing only its name in rent_year_tv.
 */
package com.renritec.passenger.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renritec.passenger.R;
import com.renritec.passenger.data.entity.RentEntity;

import java.util.List;

public class RentTypeAdapter extends BaseQuickAdapter<RentEntity, BaseViewHolder> {

    public RentTypeAdapter(@Nullable List<RentEntity> data) {
        super(R.layout.fragment_custom_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentEntity item) {
        this.bindRentType(helper, item);
    }

    protected void bindRentType(BaseViewHolder helper, RentEntity rent) {
        helper.setText(R.id.rent_year_tv, rent.getName());
    }

}
