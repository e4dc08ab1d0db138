/*
 * Runs one step for a ConstraintTrackingWorker while holding the lock on its c field, so it does
 * not interleave with other code synchronizing on that object.
 */
package app.worker;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConstraintTrackingWorkerRunnable implements Runnable {
	public final ConstraintTrackingWorker worker;
	public final ListenableFuture future;
	
	public ConstraintTrackingWorkerRunnable(ConstraintTrackingWorker worker, ListenableFuture future) {
		this.worker = worker;
		this.future = future;
	}
	
	@Override
	public final void run() {
		// If d is set, h receives a new ListenableWorker.a_2.b_2; otherwise j receives the future
		// given at construction.
		synchronized(this.worker.c) {
			if(this.worker.d) {
				this.worker.e.h(new ListenableWorker.a_2.b_2());
			} else {
				this.worker.e.j(this.future);
			}
		}
	}
}
