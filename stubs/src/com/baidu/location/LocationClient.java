// Stand-in for the Baidu location SDK's LocationClient: each start() reports, on the main thread,
// the newest last-known fix of Android's LocationManager, with city, district and address of the
// nearest place in the stand-in place list; with no fix it reports type 167 and no position.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceBook;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    // Location types as the SDK reports them.
    private static final int TYPE_GPS = 61;
    private static final int TYPE_NETWORK = 161;
    private static final int TYPE_SERVER_ERROR = 167;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                Location fix;
                try {
                    fix = manager.getLastKnownLocation(provider);
                } catch (SecurityException e) {
                    fix = null; // no location permission: no fix
                }
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        }
        if (best == null) {
            return new BDLocation(TYPE_SERVER_ERROR);
        }
        // Only 61, 161 and 167 occur here, while the Baidu SDK also reports other types, such as
        // 62, 63 and 66.
        BDLocation location = new BDLocation(LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? TYPE_GPS : TYPE_NETWORK);
        // Coordinates pass through as Android reports them, whereas the Baidu SDK converts them to
        // the coordinate type set in the option.
        location.setPosition(best.getLatitude(), best.getLongitude());
        if (option.needAddress) {
            List<PlaceBook.Place> near = PlaceBook.near(new LatLng(best.getLatitude(), best.getLongitude()));
            if (!near.isEmpty()) {
                PlaceBook.Place place = near.get(0);
                location.setAddress(place.city, place.district, place.address);
            }
        }
        return location;
    }
}
