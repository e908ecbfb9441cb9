// Stand-in for the Baidu search SDK's PoiResult: the places of a city in the stand-in place list
// whose name or address holds the keyword (RESULT_NOT_FOUND, with an empty list, when none does).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PlaceBook;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> pois = new ArrayList<>();

    PoiResult(String city, String keyword) {
        for (PlaceBook.Place place : PlaceBook.find(city, keyword)) {
            pois.add(place.toPoiInfo());
        }
        if (pois.isEmpty()) {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }

    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}
