/*
 * Gives a RegisterActivity its PreferencesHelper. injectMembers takes one instance from the
 * provider per call and passes it to the public static setter, which does the actual assignment.
 */
package com.renritec.passenger.ui.activity;

import com.renritec.passenger.data.prefs.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the field directly, so prefs must stay non-private in RegisterActivity.
 */
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
    private final Provider<PreferencesHelper> prefsProvider;

    public RegisterActivity_MembersInjector(Provider<PreferencesHelper> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        // get() is called on each injection; whether it returns a shared instance depends on the
        // provider.
        injectPreferencesHelper(instance, prefsProvider.get());
    }

    public static void injectPreferencesHelper(RegisterActivity registerActivity, PreferencesHelper preferencesHelper) {
        registerActivity.prefs = preferencesHelper;
    }
}
