package app.task;

import java.util.concurrent.Executor;

/**
 * The paste runner (async.AsyncTaskRunner) under the name the local backup tab uses; DEFAULT as
 * the target pastes into the gallery.
 */
public class AsyncTaskRunner extends async.AsyncTaskRunner {
    public static final Executor DEFAULT = defaultExecutor;

    public AsyncTaskRunner(AsyncTaskListener listener, int code, Object target) {
        super(listener, code, target);
    }
}
