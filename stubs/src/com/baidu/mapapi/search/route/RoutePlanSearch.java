// Stand-in for the Baidu search SDK's RoutePlanSearch: plans driving routes as straight lines and
// answers on the main thread, as the SDK does.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class RoutePlanSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final LatLng from = option.from == null ? null : option.from.location;
        final LatLng to = option.to == null ? null : option.to.location;
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetDrivingRouteResult(new DrivingRouteResult(from, to));
            }
        });
        return true;
    }

    /** After this no result is delivered. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
