// Stand-in for the Baidu search SDK's DrivingRouteLine: the straight line between the two points,
// its great-circle length and the time it takes at a fixed average speed.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceBook;

public class DrivingRouteLine {

    private static final double AVERAGE_SPEED_KMH = 30;

    private final int distance;
    private final int duration;

    DrivingRouteLine(LatLng from, LatLng to) {
        double metres = PlaceBook.distance(from, to);
        distance = (int) Math.round(metres);
        duration = (int) Math.round(metres / (AVERAGE_SPEED_KMH / 3.6));
    }

    /** Length in metres. */
    public int getDistance() {
        return distance;
    }

    /** Driving time in seconds. */
    public int getDuration() {
        return duration;
    }
}
