// Stand-in for the Baidu map SDK's MapStatusUpdate: a change to apply to the map's status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    private final MapStatus status;
    private final LatLng target;

    MapStatusUpdate(MapStatus status, LatLng target) {
        this.status = status;
        this.target = target;
    }

    /** The status after this update; a missing target keeps the current centre. */
    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            return new MapStatus(status.target != null ? status.target : current.target, status.zoom);
        }
        return new MapStatus(target != null ? target : current.target, current.zoom);
    }
}
