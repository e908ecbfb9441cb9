package com.renritec.passenger.ui.activity;

import com.renritec.passenger.data.prefs.PreferencesHelper;

import dagger.MembersInjector;

/**
 * Sets the field directly, so prefs must stay non-private in RegisterActivity.
 */
public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {

    public static void injectPreferencesHelper(RegisterActivity registerActivity, PreferencesHelper preferencesHelper) {
        registerActivity.prefs = preferencesHelper;
    }
}
