/*
 * Holds two pieces of state for caching class lists, a map from MultiClassKey to a list of classes
 * and an atomic slot for one key, with no methods acting on them here.
 */
package app.measurement.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

/**
 * 类列表缓存
 **/
public final class ClassListCache {
    public final ArrayMap<MultiClassKey, List<Class<?>>> classLists = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();

}
