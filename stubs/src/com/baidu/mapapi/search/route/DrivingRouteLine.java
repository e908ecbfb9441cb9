// Stand-in for the Baidu search SDK's DrivingRouteLine: the straight line between the two points,
// its great-circle length and the time it takes at a fixed average speed.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceBook;
import com.baidu.mapapi.search.core.RouteNode;

public class DrivingRouteLine {

    private static final double AVERAGE_SPEED_KMH = 30;

    private final int distance;
    private final int duration;
    private final RouteNode starting;
    private final RouteNode terminal;

    DrivingRouteLine(LatLng from, LatLng to) {
        starting = RouteNode.location(from);
        terminal = RouteNode.location(to);
        double metres = PlaceBook.distance(from, to);
        distance = (int) Math.round(metres);
        duration = (int) Math.round(metres / (AVERAGE_SPEED_KMH / 3.6));
    }

    /** Length in metres. */
    public int getDistance() {
        return distance;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    /** Driving time in seconds. */
    public int getDuration() {
        return duration;
    }
}
