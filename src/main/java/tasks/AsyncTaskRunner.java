package tasks;

/**
 * The paste runner (async.AsyncTaskRunner) under the name the document view uses.
 */
public class AsyncTaskRunner extends async.AsyncTaskRunner {
    public AsyncTaskRunner(AsyncTaskListener listener, int code, Object target) {
        super(listener, code, target);
    }
}
