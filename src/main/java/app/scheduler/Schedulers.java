package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import nb.e_2;

/**
 * Holds one scheduler, taken from the callable during class loading.
 */
public final class Schedulers {
  public static final e_2 scheduler;

  static {
    SchedulerCallable callable = new SchedulerCallable();
    e_2 result;
    // A null or throwing callable is rethrown through xb.a_2.a, so class initialisation fails.
    try {
      result = (e_2) callable.call();
      if (result == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable ex) {
      throw xb.a_2.a(ex);
    }
    scheduler = result;
  }

  public static e_2 mainThread() {
    e_2 scheduler = Schedulers.scheduler;
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    return scheduler;
  }

  /**
   * Holder class: the main-looper Handler is created on first access to instance.
   */
  public static final class MainHolder {
    public static final HandlerScheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()));
  }
}
