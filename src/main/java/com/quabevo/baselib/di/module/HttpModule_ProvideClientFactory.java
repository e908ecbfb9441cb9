/*
 * Dagger factory for OkHttpClient. Each get() pulls a builder from builderProvider and has
 * HttpModule.provideClient build the client. A null result is rejected with NullPointerException.
 * Nothing is cached here, so every get() builds a new client from whatever builder the provider
 * returns.
 */
package com.quabevo.baselib.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideClientFactory implements Factory<OkHttpClient> {
    private final HttpModule module;
    private final Provider<OkHttpClient.Builder> builderProvider;

    public HttpModule_ProvideClientFactory(HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNull(module.provideClient(builderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HttpModule_ProvideClientFactory create(HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new HttpModule_ProvideClientFactory(module, builderProvider);
    }
}
