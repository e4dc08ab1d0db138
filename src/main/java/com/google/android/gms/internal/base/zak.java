/*
 * Caches drawables under any object key; with LruCache's default per-entry size of 1, it holds at
 * most 10 before evicting the least recently used.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

public final class zak extends LruCache<Object, Drawable> {
    public zak() {
        super(10);
    }
}
