/*
 * Dagger module that supplies the app-wide singletons from the Application given to its
 * constructor. It hands out the Application itself, a new AppSettings, and a GreenDaoHelper as the
 * DBHelper. It binds BasePrefsHelp to the injected PreferencesHelper, and builds a DataManager
 * from the repository manager, database helper and preferences helper that the graph resolves.
 */
package com.renritec.passenger.app;

import android.app.Application;

import com.quabevo.baselib.integration.IRepositoryManager;
import com.renritec.passenger.config.AppSettings;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.db.DBHelper;
import com.renritec.passenger.data.db.GreenDaoHelper;
import com.renritec.passenger.data.prefs.BasePrefsHelp;
import com.renritec.passenger.data.prefs.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    AppSettings provideAppUtils() {
        return new AppSettings(application);
    }
    @Provides
    @Singleton
    DBHelper provideDBHelper() {
        return new GreenDaoHelper(application);
    }

    /**
     * Dagger constructs the PreferencesHelper and passes it in, so anything asking for
     * BasePrefsHelp gets that same instance.
     */
    @Provides
    @Singleton
    BasePrefsHelp providePrefsHelper(PreferencesHelper preferencesHelper) {
        return preferencesHelper;
    }

    /**
     * Dagger resolves all three arguments from other providers in the graph; this method only
     * assembles them.
     */
    @Provides
    @Singleton
    DataManager provideDataManager(IRepositoryManager repositoryManager,DBHelper dbHelper,BasePrefsHelp prefsHelp) {
        return new DataManager(repositoryManager,dbHelper,prefsHelp);
    }

}
