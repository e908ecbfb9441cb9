/*
 * Size-bounded cache over an access-ordered LinkedHashMap. Both get and put move an entry to the
 * newest end, and after each put the oldest entry is dropped once the size exceeds maxSize. Every
 * method that touches the map is synchronized. This includes get, because a read reorders entries.
 */
package com.quabevo.baselib.integration.cache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 按最近使用顺序淘汰的缓存，条目数超过 maxSize 时移除最久未使用的
 */
public class LruCache<K, V> implements Cache<K, V> {
    private final int maxSize;
    private final LinkedHashMap<K, V> cache;

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
        // With maxSize 2: put a, put b, get a, then put c evicts b. With maxSize 0, each put
        // evicts the entry it just added.
        this.cache = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > LruCache.this.maxSize;
            }
        };
    }

    @Override
    public synchronized V put(K key, V value) {
        return cache.put(key, value);
    }

    @Override
    public synchronized V get(K key) {
        return cache.get(key);
    }

    @Override
    public synchronized boolean containsKey(K key) {
        return cache.containsKey(key);
    }

    @Override
    public synchronized V remove(K key) {
        return cache.remove(key);
    }

    @Override
    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public synchronized int size() {
        return cache.size();
    }

    @Override
    public synchronized Set<K> keySet() {
        return cache.keySet();
    }

    @Override
    public synchronized void clear() {
        cache.clear();
    }
}
