package com.renritec.passenger.ui.activity;

import com.renritec.passenger.data.DataManager;

import dagger.MembersInjector;

/**
 * Sets the field directly, so dataManager must stay non-private.
 */
public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {

  public static void injectDataManager(SettingActivity settingActivity, DataManager dataManager) {
    settingActivity.dataManager = dataManager;
  }
}
