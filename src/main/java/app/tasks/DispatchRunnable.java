/*
 * Packages a deferred call as a Runnable: kind picks the branch, target is the receiver and
 * argument the value handed to it. Both target and argument are cast inside each branch, so the
 * kind given to the constructor must match their types or run throws ClassCastException. Only
 * kinds 0, 1 and 2 are explicit, and any other value goes to the default branch.
 */
package app.tasks;

import androidx.camera.core.ImageCaptureException;

import app.tasks.n2_2;
import app.tasks.r2_2;
import app.tasks.v1_2;

import w.k0_2$d;

/** Runs one of several deferred actions on a target with an argument, selected by kind. */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Object tmp = ((x.g_2) target);
                x.i_2 value = (x.i_2) this.argument;
                ((x.g_2) tmp).b(value);
                break;
            }
            case 1: {
                r2_2 session = (r2_2) target;
                n2_2 other = (n2_2) this.argument;
                // The session is removed from both of the repository's tracked sets under the lock
                // in field b before q and m run on it, so those calls see it already untracked.
                v1_2 repository = session.b;
                // Drop the session from the repository's tracked sets.
                synchronized (repository.b) {
                    repository.c.remove(session);
                    repository.d.remove(session);
                }
                session.q(other);
                session.f_3.m(other);
                break;
            }
            case 2: {
                w.k0_2 imageCapture = (w.k0_2) target;
                w.k0_2.k_2 request = (w.k0_2.k_2) this.argument;
                w.k0_2.g_2 defaults = w.k0_2.G;
                // The failure is built with error code 4 and the target's string form, and it is
                // passed to the request's callback rather than thrown, so run returns normally.
                ImageCaptureException exc = new ImageCaptureException(4, "Not bound to a valid Camera [" + imageCapture + "]", null);
                ((k0_2$d) request).val$e.a(exc);
                break;
            }
            // This branch covers every kind other than 0, 1 and 2; it passes the exception to the
            // static method d together with the target.
            default: {
                com.applovin.exoplayer2.b.g_2.a_2 tmp = (com.applovin.exoplayer2.b.g_2.a_2) target;
                Exception exception = (Exception) this.argument;
                com.applovin.exoplayer2.b.g_2.a_2.d(tmp, exception);
                break;
            }
        }
    }
}
