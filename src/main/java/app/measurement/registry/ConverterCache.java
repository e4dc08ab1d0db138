/*
 * Holds cache state for Glide load paths: a map from MultiClassKey to LoadPath, an atomic slot for
 * one key, and a single shared EMPTY LoadPath. No methods act on them here.
 */
package app.measurement.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

public final class ConverterCache {
    /**
     * A LoadPath typed Object to Object to Object whose single DecodePath has an empty decoder
     * list and a UnitTranscoder, with null passed for both list pools; being static, one instance
     * is shared by all caches.
     */
    public static final LoadPath<?, ?, ?> EMPTY = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new com.bumptech.glide.load.resource.transcode.UnitTranscoder<>(), null)), null);
    public final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> converters = new ArrayMap<>();

}
