/*
 * Cache kinds, each with a capacity. HttpModule's cache factory reads getMaxSize to size every
 * LruCache it builds.
 */
package com.quabevo.baselib.integration.cache;

/**
 * 缓存的种类，每种有自己的最大容量
 */
public enum CacheType {
    /**
     * RepositoryManager 中缓存的 Retrofit 服务
     */
    RETROFIT_SERVICE_CACHE(150);

    private final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
