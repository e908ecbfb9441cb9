/*
 * Wraps one Baidu LocationClient configured in the constructor. Callers register listeners, then
 * start and stop the client, and fixes reach listeners through the library's callbacks.
 */
package com.renritec.passenger.config;

import android.app.Application;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * @Description 百度定位封装：需要地址信息，bd09ll 坐标，打开 GPS
 */
public class AppSettings {
    private final LocationClient client;

    /**
     * Options are applied once here, before any start call. Different options mean changing this
     * constructor, since no setter is offered.
     */
    public AppSettings(Application application) {
        client = new LocationClient(application);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        client.setLocOption(option);
    }

    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
