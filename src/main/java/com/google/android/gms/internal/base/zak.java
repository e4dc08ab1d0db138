package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import app.collection.f;

public final class zak extends f<Object, Drawable> {
    /**
     * The value is fixed at 10 and cannot be set by callers.
     */
    public zak() {
        super(10);
    }
}
