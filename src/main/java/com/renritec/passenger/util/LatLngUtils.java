/*
 * Copies latitude and longitude from the tracking SDK's location types into the map SDK's LatLng
 * without any coordinate conversion; a null argument throws.
 */
package com.renritec.passenger.util;

import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.api.entity.LatestLocation;

public class LatLngUtils {

    public static LatLng toMapLatLng(com.baidu.trace.model.LatLng latlng) {
        return new LatLng(latlng.latitude, latlng.longitude);
    }

    public static LatLng latestLocationToMapLatLng(LatestLocation location) {
        return toMapLatLng(location.getLocation());
    }

}
