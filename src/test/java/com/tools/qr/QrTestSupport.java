package com.tools.qr;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Waits for the app's background work (AsyncTask, Room's IO executor) while running the main looper. */
public final class QrTestSupport {
    private QrTestSupport() {}

    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> T await(LiveData<T> data) {
        data.observeForever(value -> { });
        idleUntil(() -> data.getValue() != null);
        return data.getValue();
    }
}
