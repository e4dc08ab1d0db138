/*
 * Runs RxJava work on an Android Handler by wrapping each Runnable in a ScheduledRunnable and
 * posting it as a delayed Message. The scheduler posts directly, while each HandlerWorker tags its
 * messages with itself so that its dispose can remove all of them at once. The constructor always
 * sets async to true, so every message is asynchronous and is not held back by sync barriers on
 * the Handler's looper. Delays are converted to whole milliseconds before posting.
 */
package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;

public final class HandlerScheduler extends Scheduler {
  public final Handler handler;

  /**
   * Always true here, and passed on to every worker so that worker messages are asynchronous too.
   */
  public final boolean async;

  public HandlerScheduler(Handler handler) {
    this.handler = handler;
    this.async = true;
  }

  @Override
  public final Worker createWorker() {
    return new HandlerWorker(this.handler, this.async);
  }

  /**
   * Posts run once after the delay and returns the ScheduledRunnable, whose dispose cancels it if
   * it has not yet run. toMillis rounds down, so a delay of 500 microseconds posts with 0 ms.
   */
  @Override
  @SuppressLint("NewApi")
  public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    Objects.requireNonNull(unit, "unit == null");
    ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);
    Message message = Message.obtain(this.handler, scheduled);
    if (this.async)
      message.setAsynchronous(true);
    this.handler.sendMessageDelayed(message, unit.toMillis(delay));
    return scheduled;
  }

  /**
   * Worker whose messages all carry this instance as obj, which is the token that dispose uses to
   * clear them.
   */
  public static final class HandlerWorker extends Scheduler.Worker {
    public volatile boolean disposed;

    public final Handler handler;

    public final boolean async;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    /**
     * Sets the flag before removing messages, so any later schedule call posts nothing, and
     * removed messages never run.
     */
    @Override
    public final void dispose() {
      this.disposed = true;
      this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isDisposed() {
      return this.disposed;
    }

    @Override
    @SuppressLint("NewApi")
    public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      Objects.requireNonNull(run, "run == null");
      Objects.requireNonNull(unit, "unit == null");
      // A disposed worker posts nothing and returns EmptyDisposable.INSTANCE.
      if (this.disposed)
        return io.reactivex.internal.disposables.EmptyDisposable.INSTANCE;
      HandlerScheduler.ScheduledRunnable scheduled = new HandlerScheduler.ScheduledRunnable(this.handler, run);
      Message message = Message.obtain(this.handler, scheduled);
      // Tags the message with this worker so that removeCallbacksAndMessages(this) in dispose
      // finds it.
      message.obj = this;
      if (this.async)
        message.setAsynchronous(true);
      this.handler.sendMessageDelayed(message, unit.toMillis(delay));
      // Checks again after posting because dispose may have run between the first check and
      // sendMessageDelayed, in which case its removal missed this message.
      if (this.disposed) {
        this.handler.removeCallbacks(scheduled);
        return io.reactivex.internal.disposables.EmptyDisposable.INSTANCE;
      }
      return scheduled;
    }
  }

  /**
   * One object acts as both the Handler callback and the cancel handle for a posted task.
   */
  public static final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;

    public final Runnable task;

    public ScheduledRunnable(Handler handler, Runnable task) {
      this.handler = handler;
      this.task = task;
    }

    /**
     * Removes only pending posts of this exact runnable and does not interrupt a task that is
     * already running.
     */
    @Override
    public final void dispose() {
      this.handler.removeCallbacks(this);
      this.disposed = true;
    }

    /**
     * Set once disposed.
     */
    public volatile boolean disposed;

    @Override
    public final boolean isDisposed() {
      return this.disposed;
    }

    @Override
    public final void run() {
      // Any throwable from the task is caught here and passed to RxJavaPlugins.onError.
      try {
        this.task.run();
      } catch (Throwable t) {
        io.reactivex.plugins.RxJavaPlugins.onError(t);
      }
    }
  }
}
