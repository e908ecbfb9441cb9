/*
 * Dagger-style factory for BasePrefsHelp. Each get() takes a PreferencesHelper from its provider
 * and passes it to AppModule.providePrefsHelper. If the result is null, it throws
 * NullPointerException with the given message.
 */
package com.renritec.passenger.app;

import com.renritec.passenger.data.prefs.BasePrefsHelp;
import com.renritec.passenger.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides BasePrefsHelp through AppModule.providePrefsHelper, from the given PreferencesHelper
 * provider. The DoubleCheck wrapper in DaggerAppComponent keeps a single instance.
 */
public final class PreferencesModule implements Factory<BasePrefsHelp> {
    private final AppModule module;

    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public PreferencesModule(AppModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
        this.module = module;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    @Override
    public BasePrefsHelp get() {
        return Preconditions.checkNotNull(module.providePrefsHelper(preferencesHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This static method only wraps the module and provider in a new factory. It returns no
     * BasePrefsHelp itself.
     */
    public static PreferencesModule providePrefsHelper(AppModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
        return new PreferencesModule(module, preferencesHelperProvider);
    }
}
