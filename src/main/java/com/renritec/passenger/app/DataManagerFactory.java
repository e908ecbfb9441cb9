/*
 * Dagger factory that builds a DataManager by pulling a repository manager, a DBHelper and a
 * BasePrefsHelp from their providers and passing them to AppModule.provideDataManager. The
 * providers are held unresolved until get(), so each dependency is fetched only when a DataManager
 * is actually requested.
 */
package com.renritec.passenger.app;

import com.quabevo.baselib.integration.IRepositoryManager;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.db.DBHelper;
import com.renritec.passenger.data.prefs.BasePrefsHelp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

 public final class DataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<DBHelper> dbHelperProvider;

  private final Provider<BasePrefsHelp> prefsHelperProvider;

  @Override
public DataManager get() {
    return provide();
  }

  public DataManagerFactory(
      AppModule module,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DBHelper> dbHelperProvider,
      Provider<BasePrefsHelp> prefsHelperProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  /**
   * Dependencies are fetched in argument order: repository manager, then database helper, then
   * preferences helper. When the providers are DoubleCheck-wrapped, as in DaggerAppComponent,
   * repeat calls reuse the same instances.
   */
  public DataManager provide() {
    return Preconditions.checkNotNull(module.provideDataManager(repositoryManagerProvider.get(),dbHelperProvider.get(),prefsHelperProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataManagerFactory create(
      AppModule module,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DBHelper> dbHelperProvider,
      Provider<BasePrefsHelp> prefsHelperProvider) {
    return new DataManagerFactory(module, repositoryManagerProvider, dbHelperProvider, prefsHelperProvider);
  }
}
