/*
 * Turns a list of track points into map markers and one bounding box, then lets the caller move
 * the map and add the markers. drawLine must run first, because it fills the marker list and the
 * bounds that fitView and show read. Calling drawLine again replaces both. Nothing reaches the map
 * until show is called.
 */
package com.renritec.passenger.common;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.renritec.passenger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画行程路线：drawLine 准备路线，fitView 让地图对准路线，show 把路线加到地图上。
 * 地图库里没有折线覆盖物，路线按轨迹点逐点画标记（起点、终点用起终点图标）
 */
public class RouteDrawer {

    private final BaiduMap baiduMap;
    /**
     * Marker options built by the last drawLine call. The list is cleared at the start of each
     * call, so old points never carry over.
     */
    private final List<OverlayOptions> overlays = new ArrayList<>();
    /**
     * Bounds of every point from the last drawLine call. It stays null until then, which fitView
     * checks.
     */
    private LatLngBounds bounds;

    public RouteDrawer(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void drawLine(List<LatLng> points) {
        overlays.clear();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        BitmapDescriptor pointIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_pin);
        for (int i = 0; i < points.size(); i++) {
            BitmapDescriptor icon = pointIcon;
            // The first point takes the start icon even when it is also the last one, so a
            // one-point list gets a single start marker.
            if (i == 0) {
                icon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_start);
            } else if (i == points.size() - 1) {
                icon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);
            }
            overlays.add(new MarkerOptions().position(points.get(i)).icon(icon));
            builder.include(points.get(i));
        }
        bounds = builder.build();
    }

    /**
     * 地图中心移到路线范围的中心，缩放级别不变
     */
    public void fitView() {
        if (bounds != null && bounds.getCenter() != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(bounds.getCenter()));
        }
    }

    public void show() {
        // Each call adds every prepared marker again, and nothing here removes markers added by
        // earlier calls.
        for (OverlayOptions options : overlays) {
            baiduMap.addOverlay(options);
        }
    }
}
