/*
 * Gives a SettingActivity its DataManager. injectMembers asks the provider for one on every call
 * and hands it to the public static injectDataManager, which performs the assignment.
 */
package com.renritec.passenger.ui.activity;

import com.renritec.passenger.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the field directly, so dataManager must stay non-private.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public SettingActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Overwrites any DataManager already in the field; a null argument is stored as is.
   */
  public static void injectDataManager(SettingActivity settingActivity, DataManager dataManager) {
    settingActivity.dataManager = dataManager;
  }
}
