/*
 * Keeps an ordered list of entries, each pairing a class with an Encoder, and finds the first
 * entry whose class can accept a requested class.
 */
package app.measurement.registry;

import java.util.ArrayList;

import com.bumptech.glide.load.Encoder;

public final class DecoderRegistry {
    /**
     * Every element must be a DecoderEntry, because findDecoder casts each one.
     */
    public final ArrayList entries = new ArrayList();

    public synchronized <Z> Encoder<Z> findDecoder(Class<Z> dataClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            DecoderEntry<?> entry = (DecoderEntry<?>) entries.get(i);
            // The first match wins, so order matters: with an Object entry ahead of a String
            // entry, a lookup for String returns the Object entry's encoder. If no entry matches,
            // the method returns null.
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return (Encoder<Z>) entry.decoder;
            }
        }
        return null;
    }

    public static final class DecoderEntry<T> {
        public final Encoder<T> decoder;
        public final Class<T> dataClass;

        public DecoderEntry(Class<T> dataClass, Encoder<T> decoder) {
            this.dataClass = dataClass;
            this.decoder = decoder;
        }
    }
}
