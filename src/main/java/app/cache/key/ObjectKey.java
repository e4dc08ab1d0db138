/*
 * Glide cache key that wraps any non-null object. Memory-cache equality and hashing defer to the
 * object, while the disk digest is built from its toString text.
 */
package app.cache.key;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {

    public final Object object;


    public ObjectKey(Object object) {
        // Null is rejected here, so the other methods can use object without checking it.
        Preconditions.checkNotNull(object);
        this.object = object;
    }


    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the string form reaches the digest, so two objects with the same toString text
        // share a disk digest even if equals tells them apart.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ObjectKey{object=").append(object).append('}').toString();
    }
}
