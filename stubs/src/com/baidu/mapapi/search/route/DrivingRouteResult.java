// Stand-in for the Baidu search SDK's DrivingRouteResult: one straight route line
// (RESULT_NOT_FOUND, no lines, when a point is missing).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {

    private final List<DrivingRouteLine> routeLines = new ArrayList<>();

    DrivingRouteResult(LatLng from, LatLng to) {
        if (from == null || to == null) {
            error = ERRORNO.RESULT_NOT_FOUND;
            return;
        }
        routeLines.add(new DrivingRouteLine(from, to));
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
