/*
 * Glide cache key that pairs another Key with an int; two keys that differ only in the int are
 * unequal, hash differently and produce different disk digests.
 */
package app.cache.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

public final class KeyWithInt implements Key {

    public final int intValue;

    public final Key key;

    public KeyWithInt(int intValue, Key key) {
        this.intValue = intValue;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        key.updateDiskCacheKey(digest);
        // The int goes in after the inner key's bytes as four big-endian bytes, which is
        // ByteBuffer's default order, so 258 appends 00 00 01 02.
        digest.update(ByteBuffer.allocate(4).putInt(intValue).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyWithInt) {
            KeyWithInt other = (KeyWithInt) obj;
            return (intValue == other.intValue) && key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Util.hashCode(key, intValue);
    }
}
