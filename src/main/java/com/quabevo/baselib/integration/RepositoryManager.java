/*
 * Hands out Retrofit service implementations. Each is created through Retrofit.create on its first
 * request and cached under the interface's fully qualified name. The cache is an LRU cache sized
 * by RETROFIT_SERVICE_CACHE, 150 entries. The Application is also exposed as the Context.
 */
package com.quabevo.baselib.integration;

import android.app.Application;
import android.content.Context;

import com.quabevo.baselib.integration.cache.Cache;
import com.quabevo.baselib.integration.cache.CacheType;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * 管理 Retrofit 服务：每个服务接口只创建一次，之后从缓存中取
 */
@Singleton
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Application mApplication;
    private final Cache<String, Object> mRetrofitServiceCache;

    @Inject
    public RepositoryManager(Retrofit retrofit, Application application, Cache.Factory cacheFactory) {
        this.mRetrofit = retrofit;
        this.mApplication = application;
        this.mRetrofitServiceCache = cacheFactory.build(CacheType.RETROFIT_SERVICE_CACHE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        // Being synchronized stops two threads from each creating a proxy for the same interface.
        // Once more than 150 interfaces are cached, the least recently used one is evicted and
        // recreated on its next request.
        T retrofitService = (T) mRetrofitServiceCache.get(service.getName());
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mRetrofitServiceCache.put(service.getName(), retrofitService);
        }
        return retrofitService;
    }

    @Override
    public Context getContext() {
        return mApplication;
    }
}
