package task;

/**
 * The paste runner (async.AsyncTaskRunner) under the name the zip share uses; its listener is told
 * through onCompressed.
 */
public class AsyncTaskRunner extends async.AsyncTaskRunner {
    public interface AsyncTaskListener extends async.AsyncTaskRunner.AsyncTaskListener {
        void onCompressed(int code, boolean success);

        @Override
        default void onTaskResult(int code, boolean success) {
            onCompressed(code, success);
        }
    }

    public AsyncTaskRunner(AsyncTaskListener listener, int code, Object target) {
        super(listener, code, target);
    }
}
