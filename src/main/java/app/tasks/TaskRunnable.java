/*
 * Defers one of seven actions chosen by kind and applies it to a single target that is cast inside
 * each branch. Most branches forward to a method on the target. Kind 1 fails a capture request
 * with a cancellation exception. Kind 2 runs a compare-and-set loop that recomputes a
 * database-backed value and publishes it. Kinds 0 through 5 are explicit, and any other value
 * takes the default branch.
 */
package app.tasks;

import androidx.camera.core.ImageCaptureException;

import com.ar.galmetix.activity.UnityBaseActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import j7.a_2$b;

import app.tasks.r2_2;

import w.k0_2$d;

/** Runs one of several deferred actions on its target, selected by kind. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                r2_2 session = (r2_2) target;
                session.q(session);
                break;
            }
            case 1: {
                w.k0_2.k_2 request = (w.k0_2.k_2) target;
                w.k0_2.g_2 defaults = w.k0_2.G;
                // The callback receives error code 0 with a cancellation message; nothing is
                // thrown.
                ImageCaptureException exc = new ImageCaptureException(0, "Request is canceled", null);
                ((k0_2$d) request).val$e.a(exc);
                break;
            }
            case 2: {
                i2.y_2 liveData = (i2.y_2) target;
                int classInit = i2.y_2.v;
                // s changes from false to true only once, so the invalidation observer is
                // registered at most once per object even when run is called again.
                if (liveData.s.compareAndSet(false, true)) {
                    i2.j_2 invalidationTracker = liveData.l.getInvalidationTracker();
                    invalidationTracker.a(new i2.j_2.e_2(invalidationTracker, liveData.p));
                }
                boolean computed;
                // Recompute while invalidations keep arriving and no other thread is computing.
                do {
                    // r marks that a computation is running; if another thread holds it, this pass
                    // sets computed to false and the loop ends.
                    if (liveData.r.compareAndSet(false, true)) {
                        Object value = null;
                        computed = false;
                        try {
                            // Each pass clears q and calls o; if an invalidation sets q again
                            // during the call, the loop computes again and keeps only the last
                            // value.
                            while (liveData.q.compareAndSet(true, false)) {
                                try {
                                    value = liveData.o.call();
                                    computed = true;
                                } catch (Exception e) {
                                    throw new RuntimeException("Exception while computing database live data.", e);
                                }
                            }
                            // A value is published only if at least one computation ran, so a pass
                            // that found q already false publishes nothing.
                            if (computed) {
                                ((i2.y_2) target).i(value);
                            }
                        } finally {
                            // Releasing r in finally keeps an exception from leaving it stuck
                            // true, which would block all later recomputation.
                            liveData.r.set(false);
                        }
                    } else {
                        computed = false;
                    }
                } while (computed && liveData.q.get());
                break;
            }
            case 3: {
                com.applovin.exoplayer2.ui.f.u((com.applovin.exoplayer2.ui.f) target);
                break;
            }
            case 4: {
                UnityBaseActivity.runLoaderCallback((UnityBaseActivity) target);
                break;
            }
            case 5: {
                FirebaseMessaging.c((FirebaseMessaging) target);
                break;
            }
            default: {
                // The target is only a holder; its enclosing owner has b cleared before a is
                // called.
                j7.a_2 owner = ((a_2$b) target).this$0;
                owner.b = false;
                owner.a();
                break;
            }
        }
    }
}
