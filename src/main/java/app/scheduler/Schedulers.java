/*
 * Supplies the main-thread RxJava scheduler. The static initialiser calls SchedulerCallable, which
 * reads MainHolder.instance, a HandlerScheduler bound to the main Looper. The result is fixed in a
 * static final field, so every caller shares one scheduler.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

public final class Schedulers {
  public static final Scheduler scheduler;

  static {
    SchedulerCallable callable = new SchedulerCallable();
    Scheduler result;
    // A null or throwing callable is rethrown through ExceptionHelper.wrapOrThrow, so class
    // initialisation fails.
    try {
      result = (Scheduler) callable.call();
      if (result == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable ex) {
      throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(ex);
    }
    scheduler = result;
  }

  /**
   * Returns the instance fixed at class initialisation, so every call yields the same scheduler.
   */
  public static Scheduler mainThread() {
    Scheduler scheduler = Schedulers.scheduler;
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    return scheduler;
  }

  /**
   * Nested holder whose instance is built on first access; its Handler posts to the main Looper
   * whichever thread triggers that access.
   */
  public static final class MainHolder {
    public static final HandlerScheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()));
  }
}
