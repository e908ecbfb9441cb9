/*
 * A city with a name and its pinyin. sortString starts null and is the only field that can be
 * changed after loading.
 */
package com.renritec.passenger.data.entity;

/**
 * 城市，来自 assets/cities.json
 */
public class CityEntity {

    private String name;
    private String pinyin;
    /**
     * 分组字母，由 CityListPresenter 按拼音首字母设置
     */
    private String sortString;

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getSortString() {
        return sortString;
    }

    public void setSortString(String sortString) {
        this.sortString = sortString;
    }
}
