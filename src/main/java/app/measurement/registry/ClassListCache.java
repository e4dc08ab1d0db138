package app.measurement.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.collection.KeyValueMap;

import key.CacheKey;

/**
 * 类列表缓存
 **/
public final class ClassListCache {
    /**
     * Lists are stored per key. cachedKey holds at most one key, swapped atomically without taking
     * a lock.
     */
    public final KeyValueMap<CacheKey, List<Class<?>>> classLists = new KeyValueMap<>();
    public final AtomicReference<CacheKey> cachedKey = new AtomicReference<>();

}
