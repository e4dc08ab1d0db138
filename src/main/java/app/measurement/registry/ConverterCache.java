package app.measurement.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.collection.KeyValueMap;

import key.CacheKey;

import u4.l_2;
import u4.u_2;

public final class ConverterCache {
    /**
     * Built once with Object.class for every type argument and shared by all users of this class.
     */
    public static final u_2<?, ?, ?> EMPTY = new u_2<>(Object.class, Object.class, Object.class, Collections.singletonList(new l_2<>(Object.class, Object.class, Object.class, Collections.emptyList(), new androidx.preference.a_2(), null)), null);
    /**
     * Holds at most one key, swapped atomically without taking a lock.
     */
    public final AtomicReference<CacheKey> cachedKey = new AtomicReference<>();
    public final KeyValueMap<CacheKey, u_2<?, ?, ?>> converters = new KeyValueMap<>();

}
