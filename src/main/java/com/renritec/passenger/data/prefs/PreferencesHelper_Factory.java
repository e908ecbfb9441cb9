/*
 * Dagger factory for PreferencesHelper: create() returns one shared stateless factory, and each
 * get() builds a new helper that still reads the same preferences file.
 */
package com.renritec.passenger.data.prefs;

import dagger.internal.Factory;

public final class PreferencesHelper_Factory implements Factory<PreferencesHelper> {

    private static final PreferencesHelper_Factory INSTANCE = new PreferencesHelper_Factory();

    @Override
    public PreferencesHelper get() {
        return new PreferencesHelper();
    }

    public static PreferencesHelper_Factory create() {
        return INSTANCE;
    }
}
