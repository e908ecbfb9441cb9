/*
 * Franchisee with an id and a short name, made selectable in a picker view by implementing
 * IPickerViewData.
 */
package com.renritec.passenger.data.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 加盟商
 */
public class FranchiseeEntity implements IPickerViewData {

    private String franchisee_id;
    private String short_name;

    public String getFranchisee_id() {
        return franchisee_id;
    }

    public String getShort_name() {
        return short_name;
    }

    /**
     * 选择器中显示简称
     */
    @Override
    public String getPickerViewText() {
        // Returns short_name as it is, so the picker never shows the franchisee id.
        return short_name;
    }
}
