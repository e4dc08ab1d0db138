/*
 * Groups TranscoderEntry objects into named lists and reports which resource classes can be
 * produced from a given data class. getOrAddEntries registers a key once and returns its live list
 * for the caller to fill. findMatches walks the keys in registration order and gathers matching
 * resource classes without duplicates. Both methods lock on the registry object.
 */
package app.measurement.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;

public final class TranscoderRegistry {
    /**
     * Keys in registration order; this order sets the order of findMatches results.
     */
    public final ArrayList<String> keys = new ArrayList<>();
    public final HashMap<String, List<TranscoderEntry<?, ?>>> entriesByKey = new HashMap<>();

    public synchronized List<TranscoderEntry<?, ?>> getOrAddEntries(String key) {
        // The linear check keeps each key once, so calling again with the same key adds nothing.
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<TranscoderEntry<?, ?>> entries = entriesByKey.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            entriesByKey.put(key, entries);
        }
        // The stored list itself is returned, so entries the caller adds to it are seen by later
        // findMatches calls.
        return entries;
    }

    public synchronized <Z, R> ArrayList<Class<?>> findMatches(final Class<Z> dataClass,
                                                               final Class<R> resourceClass) {

        final ArrayList<Class<?>> result = new ArrayList<>();
        for (String key : keys) {
            List<TranscoderEntry<?, ?>> entries = entriesByKey.get(key);
            // Skips a key that is listed in keys but has no list in the map.
            if (entries == null) {
                continue;
            }
            for (TranscoderEntry<?, ?> entry : entries) {
                // The asked data class may be a subtype of the entry's, and the entry's resource
                // class must be a subtype of the asked one. For example, an InputStream-to-Bitmap
                // entry matches dataClass FileInputStream with resourceClass Object, which adds
                // Bitmap.
                boolean add = entry.dataClass.isAssignableFrom(dataClass)
                        && resourceClass.isAssignableFrom(entry.resourceClass);
                // Each resource class is listed once, at the position of its first match.
                if (add && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }

        // Empty when nothing matches, never null.
        return result;
    }

    public static final class TranscoderEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> transcoder;

        public TranscoderEntry(Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }
    }
}
