// Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the places of the stand-in place list
// near a point, nearest first (RESULT_NOT_FOUND when none lies within PlaceBook.COVERAGE_METRES).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceBook;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    private static final int MAX_POIS = 10;

    public static class AddressComponent {
        public int adcode;
    }

    private final LatLng location;
    private final List<PoiInfo> poiList = new ArrayList<>();
    private final AddressComponent addressDetail = new AddressComponent();

    ReverseGeoCodeResult(LatLng location) {
        this.location = location;
        List<PlaceBook.Place> places = PlaceBook.near(location);
        if (places.isEmpty()) {
            error = ERRORNO.RESULT_NOT_FOUND;
            return;
        }
        addressDetail.adcode = places.get(0).adcode;
        for (PlaceBook.Place place : places.subList(0, Math.min(MAX_POIS, places.size()))) {
            poiList.add(place.toPoiInfo());
        }
    }

    public LatLng getLocation() {
        return location;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
