/*
 * Looks up one work spec by id in the store returned by the database's f(). It acts only when the
 * spec exists and requiresTracking() returns true. Then, while holding the lock on the
 * dispatcher's e field, it puts the spec into h under its id, adds it to i, and passes i to j.b.
 * An unknown id, or a spec that fails the check, leaves the dispatcher unchanged.
 */
package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import app.model.WorkSpecEntry;
import app.model.WorkSpecStoreImpl;

public final class ForegroundWorkStarter implements Runnable {
    public final SystemForegroundDispatcher foregroundTracker;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundWorkStarter(SystemForegroundDispatcher foregroundTracker, WorkDatabase workDatabase, String workSpecId) {
        this.foregroundTracker = foregroundTracker;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        WorkSpecEntry workSpec = ((WorkSpecStoreImpl) this.workDatabase.f()).getById(this.workSpecId);
        if (workSpec != null && workSpec.requiresTracking()) {
            synchronized (this.foregroundTracker.e) {
                this.foregroundTracker.h.put(this.workSpecId, workSpec);
                this.foregroundTracker.i.add(workSpec);
                final SystemForegroundDispatcher tracker = this.foregroundTracker;
                tracker.j.b(tracker.i);
            }
        }
    }
}
