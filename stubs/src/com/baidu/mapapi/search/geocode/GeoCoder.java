// Stand-in for the Baidu search SDK's GeoCoder: reverse geocodes over the stand-in place list and
// answers on the main thread, as the SDK does.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng location = option.location;
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(location));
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
