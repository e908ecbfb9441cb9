/*
 * Marks the start and end of one driving route and sets the map view to suit it. setRouteLine must
 * come before addToMap or zoomToSpan; until then both methods return without touching the map.
 */
package com.renritec.passenger.common;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.renritec.passenger.R;

/**
 * 在地图上画一条驾车路线：起点、终点各一个标记，zoomToSpan 把地图移到两点中间并按路线长度缩放。
 */
public class RouteOverlay {

    private BaiduMap baiduMap;
    private DrivingRouteLine routeLine;

    public RouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setRouteLine(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public void addToMap() {
        if (routeLine == null) {
            return;
        }
        baiduMap.addOverlay(new MarkerOptions().position(routeLine.getStarting().getLocation())
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_start)));
        baiduMap.addOverlay(new MarkerOptions().position(routeLine.getTerminal().getLocation())
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_end)));
    }

    public void zoomToSpan() {
        if (routeLine == null) {
            return;
        }
        // Only the start and end locations go into the bounds, so the center is their midpoint
        // rather than the middle of the whole path.
        LatLng center = new LatLngBounds.Builder()
                .include(routeLine.getStarting().getLocation())
                .include(routeLine.getTerminal().getLocation())
                .build().getCenter();
        // 18 级约显示 250 米，路线每长一倍缩小一级，限制在 3～18 级
        double levels = Math.log(Math.max(routeLine.getDistance(), 1) / 250.0) / Math.log(2);
        // Worked example: a 4000 m route gives log2(4000 / 250) = 4 levels, so zoom 14. A 0 m
        // route is raised to 1 m, which gives about 25.97, clamped to 18.
        float zoom = (float) Math.max(3, Math.min(18, 18 - levels));
        // setMapStatus jumps straight to the new view, without the animation that
        // RouteDrawer.fitView uses.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).zoom(zoom).build()));
    }
}
