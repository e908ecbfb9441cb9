/*
 * Application subclass that stores itself as a static instance in onCreate and starts the Baidu
 * trace client and map SDK. It also lazily builds the app-wide Dagger component that hands out
 * DataManager and AppSettings.
 */
package com.renritec.passenger.app;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.trace.LBSTraceClient;
import com.quabevo.baselib.di.module.HttpModule;
import com.renritec.passenger.config.AppSettings;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.di.AppComponent;
import com.renritec.passenger.di.DaggerAppComponent;

/**
 * @Description Application
 */

public class MyApplication extends Application {
    private static MyApplication instance;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public LBSTraceClient traceClient = null;

    public static AppComponent appComponent;

    /**
     * Builds the component on the first call from the stored instance, so it must run after
     * onCreate has set that field; later calls reuse the same component.
     */
    public static AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .setAppModule(new AppModule(instance))
                    .setHttpModule(new HttpModule())
                    .build();
        }
        return appComponent;
    }

    public DataManager getDataManager() {
        return getAppComponent().getDataManager();
    }

    public AppSettings getAppSettings() {
        return getAppComponent().getAppSettings();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before SDK setup so that getInstance and getAppComponent can see this object.
        instance = this;
        traceClient = new LBSTraceClient(this);
        SDKInitializer.initialize(this);
    }


}
