/*
 * Task-result callback that passes the result code and success flag, plus the current dashboard
 * flag, to HomePresenter.showFileOperationResult.
 */
package app.share;

import app.home.HomePresenter;
import async.AsyncTaskRunner;

public final class SelectionChangeListener implements AsyncTaskRunner.AsyncTaskListener {
  public final FileSelectionManager selection;

  public final FileSelectionManager.Callback listener;

  public SelectionChangeListener(FileSelectionManager selection,
      HomePresenter listener) {
    this.selection = selection;
    this.listener = listener;
  }

  @Override
  public final void onTaskResult(int code, boolean success) {
    FileSelectionManager selection = this.selection;
    FileSelectionManager.Callback listener = this.listener;
    // Read when the result arrives, so a toggle made while the task ran is reflected.
    boolean enabled = selection.enabled;
    ((HomePresenter) listener).showFileOperationResult(code, success, enabled);
  }
}
