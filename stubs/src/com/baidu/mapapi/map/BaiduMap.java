// Stand-in for the Baidu map SDK's BaiduMap: keeps map state (status, overlays, my-location data,
// listener), draws nothing. Status changes are reported on the main thread, as the SDK does.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    static final float DEFAULT_ZOOM = 12f;
    // Reason passed to onMapStatusChangeStart(MapStatus, int): a change made by the app's code.
    private static final int REASON_DEVELOPER = 3;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    // A new map shows central Beijing.
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), DEFAULT_ZOOM);
    private final List<Overlay> overlays = new ArrayList<>();
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener statusListener;
    boolean destroyed;

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        move(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        move(update);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlays.add(overlay);
        return overlay;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    // The status changes at once; the listener hears start, change and finish on the main thread.
    // An update that leaves the status as it is moves nothing and reports nothing.
    private void move(MapStatusUpdate update) {
        final MapStatus from = status;
        final MapStatus to = update.applyTo(from);
        if (to.sameAs(from)) {
            return;
        }
        status = to;
        handler.post(() -> {
            OnMapStatusChangeListener listener = statusListener;
            if (destroyed || listener == null) {
                return;
            }
            listener.onMapStatusChangeStart(from);
            listener.onMapStatusChangeStart(from, REASON_DEVELOPER);
            listener.onMapStatusChange(to);
            listener.onMapStatusChangeFinish(to);
        });
    }
}
