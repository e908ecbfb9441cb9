/*
 * Dagger factory for RepositoryManager. Each get() pulls a Retrofit, an Application and a
 * Cache.Factory from their providers, in the constructor's argument order, and builds a new
 * RepositoryManager. The class is annotated @Singleton, but this factory does not enforce that:
 * every get() returns a separate instance with its own empty service cache. Sharing one manager
 * depends on the caller keeping the returned object.
 */
package com.quabevo.baselib.integration;

import android.app.Application;

import com.quabevo.baselib.integration.cache.Cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryManager_Factory implements Factory<RepositoryManager> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<Cache.Factory> cacheFactoryProvider;

    public RepositoryManager_Factory(Provider<Retrofit> retrofitProvider,
            Provider<Application> applicationProvider, Provider<Cache.Factory> cacheFactoryProvider) {
        this.retrofitProvider = retrofitProvider;
        this.applicationProvider = applicationProvider;
        this.cacheFactoryProvider = cacheFactoryProvider;
    }

    @Override
    public RepositoryManager get() {
        return new RepositoryManager(retrofitProvider.get(), applicationProvider.get(),
                cacheFactoryProvider.get());
    }

    public static RepositoryManager_Factory create(Provider<Retrofit> retrofitProvider,
            Provider<Application> applicationProvider, Provider<Cache.Factory> cacheFactoryProvider) {
        return new RepositoryManager_Factory(retrofitProvider, applicationProvider, cacheFactoryProvider);
    }
}
