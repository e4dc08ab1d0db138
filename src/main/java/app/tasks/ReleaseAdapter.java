/*
 * Adapts one owner object to two callbacks: a canvas operation that forwards drawing to the
 * layout, and a completer hook that records a release completer on a session under its lock.
 */
package app.tasks;

import android.graphics.Canvas;

import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;

import app.tasks.s1_2;

public final class ReleaseAdapter implements CanvasCompat.CanvasOperation, l0.b_2.c_2 {

    public final Object owner;

    public ReleaseAdapter(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void run(Canvas canvas) {
        MaskableFrameLayout.a((MaskableFrameLayout) owner, canvas);
    }

    @Override
    public final String b(l0.b_2.a_2 completer) {
        s1_2 session = (s1_2) owner;
        synchronized (session.a) {
            // Fails if a completer is already recorded, so the hook may run only once per session.
            af.i_2.h(session.n == null, "Release completer expected to be null");
            session.n = completer;
            return "Release[session=" + session + "]";
        }
    }
}
