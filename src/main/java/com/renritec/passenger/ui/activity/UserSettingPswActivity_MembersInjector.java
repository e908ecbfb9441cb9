package com.renritec.passenger.ui.activity;

import com.renritec.passenger.core.AppSettings;

import dagger.MembersInjector;

/**
 * Sets the field directly, so appSettings must stay non-private in UserSettingPswActivity.
 */
public final class UserSettingPswActivityMembersInjector implements MembersInjector<UserSettingPswActivity> {

    public static void injectHelper(UserSettingPswActivity activity, AppSettings appSettings) {
        activity.appSettings = appSettings;
    }
}
