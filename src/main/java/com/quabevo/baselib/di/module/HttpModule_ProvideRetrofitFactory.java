/*
 * Dagger factory for Retrofit. Each get() first obtains a Retrofit.Builder and then an
 * OkHttpClient from their providers, and passes both to HttpModule.provideRetrofit. A null result
 * throws NullPointerException with the given message. The factory keeps no instance, so repeated
 * calls build repeated Retrofit objects on whatever builder the provider returns.
 */
package com.quabevo.baselib.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final HttpModule module;
    private final Provider<Retrofit.Builder> builderProvider;
    private final Provider<OkHttpClient> clientProvider;

    public HttpModule_ProvideRetrofitFactory(HttpModule module, Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return Preconditions.checkNotNull(module.provideRetrofit(builderProvider.get(), clientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HttpModule_ProvideRetrofitFactory create(HttpModule module, Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider) {
        return new HttpModule_ProvideRetrofitFactory(module, builderProvider, clientProvider);
    }
}
