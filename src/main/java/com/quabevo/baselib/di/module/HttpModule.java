/*
 * Dagger module for the network layer. It provides an OkHttpClient built from a provided builder,
 * and a Retrofit on that client that uses Gson conversion and RxJava2 call adapters. It also
 * provides a factory for in-memory LRU caches. Each provider is Singleton-scoped, so within one
 * component every consumer gets the same client and Retrofit.
 */
package com.quabevo.baselib.di.module;

import android.app.Application;

import com.quabevo.baselib.integration.cache.Cache;
import com.quabevo.baselib.integration.cache.CacheType;
import com.quabevo.baselib.integration.cache.LruCache;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络层：OkHttp、Retrofit 和缓存工厂
 */
@Module
public class HttpModule {

    /**
     * 服务器地址是一个设置项：系统属性 server.url，默认为本机 server.port（默认 8787）
     */
    static String baseUrl() {
        return System.getProperty("server.url",
                "http://127.0.0.1:" + System.getProperty("server.port", "8787") + "/");
    }

    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // baseUrl() is read when this method runs, so changing the system property later does not
        // affect a Retrofit already built.
        return builder.baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    Cache.Factory provideCacheFactory(Application application) {
        return new Cache.Factory() {
            @Override
            public Cache build(CacheType type) {
                // Every build call returns a new, empty LruCache sized by the cache type, for
                // example 150 entries for RETROFIT_SERVICE_CACHE.
                return new LruCache(type.getMaxSize());
            }
        };
    }
}
