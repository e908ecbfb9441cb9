/*
 * Singleton-scoped Dagger component exposing DataManager and AppSettings to dependent components
 * such as ActivityComponent.
 */
package com.renritec.passenger.di;

import com.renritec.passenger.config.AppSettings;
import com.renritec.passenger.data.DataManager;

import dagger.Component;

import javax.inject.Singleton;

@Component
@Singleton
public interface AppComponent {
    DataManager getDataManager();

    AppSettings getAppSettings();

}
