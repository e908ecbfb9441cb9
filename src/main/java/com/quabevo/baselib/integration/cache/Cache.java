/*
 * Key-value cache contract whose put, get and remove may return null; Factory builds a cache for a
 * given CacheType.
 */
package com.quabevo.baselib.integration.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Set;

public interface Cache<K, V> {

    @Nullable
    V put(K key, V value);

    @Nullable
    V get(K key);

    boolean containsKey(K key);

    @Nullable
    V remove(K key);

    /**
     * 返回此缓存的最大总和大小.
     */
    int getMaxSize();

    int size();

    Set<K> keySet();
    void clear();

    interface Factory {
        @NonNull
        Cache build(CacheType type);
    }
}
