/*
 * Callable that returns the shared main-thread HandlerScheduler from Schedulers.MainHolder.
 */
package app.scheduler;

import java.util.concurrent.Callable;

public final class SchedulerCallable implements Callable {
  @Override
  public final Object call() {
    return Schedulers.MainHolder.instance;
  }
}
