/*
 * Dagger factory for Cache.Factory. Each get() takes an Application from its provider and passes
 * it to HttpModule.provideCacheFactory. It returns the result, or throws NullPointerException with
 * the given message if that result is null. No instance is kept here, so every call yields a new
 * factory object.
 */
package com.quabevo.baselib.di.module;

import android.app.Application;

import com.quabevo.baselib.integration.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpModule_ProvideCacheFactoryFactory implements Factory<Cache.Factory> {
    private final HttpModule module;
    private final Provider<Application> applicationProvider;

    public HttpModule_ProvideCacheFactoryFactory(HttpModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Cache.Factory get() {
        return Preconditions.checkNotNull(module.provideCacheFactory(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HttpModule_ProvideCacheFactoryFactory create(HttpModule module, Provider<Application> applicationProvider) {
        return new HttpModule_ProvideCacheFactoryFactory(module, applicationProvider);
    }
}
