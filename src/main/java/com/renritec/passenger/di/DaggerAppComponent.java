/*
 * Wires the application-level object graph. Builder requires an AppModule and defaults the
 * HttpModule. initialize then creates a chain of providers, each wrapped in DoubleCheck, so its
 * object is built on first use and then reused. The OkHttp, Retrofit and cache providers feed the
 * repository manager. That manager, together with the database and preferences helpers, makes the
 * DataManager returned by getDataManager.
 */
package com.renritec.passenger.di;

import android.app.Application;

import com.quabevo.baselib.di.module.HttpModule;
import com.quabevo.baselib.di.module.HttpModule_ProvideCacheFactoryFactory;
import com.quabevo.baselib.di.module.HttpModule_ProvideClientFactory;
import com.quabevo.baselib.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.quabevo.baselib.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.quabevo.baselib.di.module.HttpModule_ProvideRetrofitFactory;
import com.quabevo.baselib.integration.RepositoryManager;
import com.quabevo.baselib.integration.RepositoryManager_Factory;
import com.quabevo.baselib.integration.cache.Cache;
import com.renritec.passenger.app.AppModule;
import com.renritec.passenger.app.AppUtilsFactory;
import com.renritec.passenger.app.ApplicationFactory;
import com.renritec.passenger.app.DBHelperFactory;
import com.renritec.passenger.app.DataManagerFactory;
import com.renritec.passenger.app.PreferencesModule;
import com.renritec.passenger.config.AppSettings;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.db.DBHelper;
import com.renritec.passenger.data.prefs.BasePrefsHelp;
import com.renritec.passenger.data.prefs.PreferencesHelper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * @Description 应用级组件，提供 DataManager 和 AppSettings
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<DataManager> dataManagerProvider;

  private Provider<AppSettings> appUtilsProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned in dependency order, because each factory captures the providers it
   * needs when it is created. A provider referenced before its assignment would be captured as
   * null. Nothing is built here: DoubleCheck defers each creation until the first get().
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.applicationProvider =
            DoubleCheck.provider(
                    ApplicationFactory.create(builder.appModule));
    this.okHttpBuilderProvider =
            DoubleCheck.provider(
                    HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));
    // The client factory receives the builder provider, so the OkHttpClient.Builder is resolved
    // only when the client is first needed.
    this.okHttpClientProvider =
            DoubleCheck.provider(
                    HttpModule_ProvideClientFactory.create(builder.httpModule, okHttpBuilderProvider));
    this.retrofitBuilderProvider =
            DoubleCheck.provider(
                    HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));
    this.retrofitProvider =
            DoubleCheck.provider(
                    HttpModule_ProvideRetrofitFactory.create(
                            builder.httpModule, retrofitBuilderProvider, okHttpClientProvider));
    this.cacheFactoryProvider =
            DoubleCheck.provider(
                    HttpModule_ProvideCacheFactoryFactory.create(builder.httpModule, applicationProvider));
    // Combines the Retrofit, Application and cache factory providers assigned above.
    this.repositoryManagerProvider =
            DoubleCheck.provider(
                    RepositoryManager_Factory.create(retrofitProvider, applicationProvider, cacheFactoryProvider));
    this.dbHelperProvider =
            DoubleCheck.provider(
                    DBHelperFactory.create(builder.appModule));
    // PreferencesModule supplies the BasePrefsHelp provider from the app module and a
    // PreferencesHelper factory; the result is cached by DoubleCheck like the rest.
    this.prefsHelperProvider =
            DoubleCheck.provider(
                    PreferencesModule.providePrefsHelper(builder.appModule, PreferencesHelper_Factory.create()));

    // The raw Provider cast lets the RepositoryManager provider stand in for
    // Provider<IRepositoryManager>, because generic types do not convert implicitly. The warnings
    // this causes are suppressed on the method.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManagerFactory.create(
                builder.appModule,
                (Provider) repositoryManagerProvider,
                dbHelperProvider,
                prefsHelperProvider));

    this.appUtilsProvider =
            DoubleCheck.provider(
                    AppUtilsFactory.create(builder.appModule));

  }

  /**
   * Returns the same DataManager on every call after the first, because of the DoubleCheck
   * wrapper.
   */
  @Override
  public DataManager getDataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public AppSettings getAppSettings() {
    return appUtilsProvider.get();
  }


  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * AppModule is mandatory because it carries the Application that several providers need; a
     * missing HttpModule is replaced with a default one.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setHttpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
  /**
   * Provider fields declared after Builder but each assigned once in initialize.
   */
  private Provider<Application> applicationProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Cache.Factory> cacheFactoryProvider;

  private Provider<RepositoryManager> repositoryManagerProvider;

  private Provider<DBHelper> dbHelperProvider;

  private Provider<BasePrefsHelp> prefsHelperProvider;
}
