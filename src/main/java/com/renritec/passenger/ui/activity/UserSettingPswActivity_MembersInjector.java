/*
 * Fills UserSettingPswActivity's locationService field with an AppSettings object. injectMembers
 * takes one from the provider on each call and delegates the assignment to the static
 * injectLocationService.
 */
package com.renritec.passenger.ui.activity;

import com.renritec.passenger.config.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the field directly, so locationService must stay non-private in UserSettingPswActivity.
 */
public final class UserSettingPswActivity_MembersInjector implements MembersInjector<UserSettingPswActivity> {
    /**
     * Held for the injector's lifetime and queried once per injectMembers call.
     */
    private final Provider<AppSettings> locationServiceProvider;

    public UserSettingPswActivity_MembersInjector(Provider<AppSettings> locationServiceProvider) {
        this.locationServiceProvider = locationServiceProvider;
    }

    @Override
    public void injectMembers(UserSettingPswActivity instance) {
        injectLocationService(instance, locationServiceProvider.get());
    }

    public static void injectLocationService(UserSettingPswActivity activity, AppSettings appSettings) {
        activity.locationService = appSettings;
    }
}
