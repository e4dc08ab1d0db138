package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import nb.e_2;

import ub.f;

/**
 * Runs work on the given Handler's thread with asynchronous messages.
 */
public final class HandlerScheduler extends e_2 {
  public final Handler handler;

  public final boolean async;

  public HandlerScheduler(Handler handler) {
    this.handler = handler;
    // Async messages are not held back by the looper's synchronous barriers.
    this.async = true;
  }

  @Override
  public final e_2.b_2 a() {
    return new HandlerWorker(this.handler, this.async);
  }

  @Override
  @SuppressLint("NewApi")
  public final ob.b_2 c(f.b_2 run, TimeUnit unit) {
    Objects.requireNonNull(unit, "unit == null");
    ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);
    Message message = Message.obtain(this.handler, scheduled);
    if (this.async)
      message.setAsynchronous(true);
    this.handler.sendMessageDelayed(message, unit.toMillis(0L));
    return scheduled;
  }

  public static final class HandlerWorker extends e_2.b_2 {
    /**
     * Volatile so a dispose on one thread is seen by b on another.
     */
    public volatile boolean disposed;

    public final Handler handler;

    public final boolean async;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @Override
    public final void a() {
      // message.obj is set to this worker, so this token removes all of its pending messages.
      this.disposed = true;
      this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    @SuppressLint("NewApi")
    public final ob.b_2 b(Runnable run, TimeUnit unit) {
      Objects.requireNonNull(run, "run == null");
      Objects.requireNonNull(unit, "unit == null");
      // A disposed worker posts nothing and returns qb.b_2.INSTANCE.
      if (this.disposed)
        return qb.b_2.INSTANCE;
      HandlerScheduler.ScheduledRunnable scheduled = new HandlerScheduler.ScheduledRunnable(this.handler, run);
      Message message = Message.obtain(this.handler, scheduled);
      message.obj = this;
      if (this.async)
        message.setAsynchronous(true);
      this.handler.sendMessageDelayed(message, unit.toMillis(0L));
      // Checked again because dispose may happen between the first check and posting; the
      // just-posted runnable is then removed.
      if (this.disposed) {
        this.handler.removeCallbacks(scheduled);
        return qb.b_2.INSTANCE;
      }
      return scheduled;
    }
  }

  /**
   * Doubles as the cancel handle; the Handler holds and runs it.
   */
  public static final class ScheduledRunnable implements Runnable, ob.b_2 {
    public final Handler handler;

    public final Runnable task;

    public ScheduledRunnable(Handler handler, Runnable task) {
      this.handler = handler;
      this.task = task;
    }

    @Override
    public final void a() {
      // Removes the task only while it is still queued; a run in progress goes on.
      this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
      // Any throwable from the task is caught here and passed to yb.a_2.a.
      try {
        this.task.run();
      } catch (Throwable t) {
        yb.a_2.a(t);
      }
    }
  }
}
