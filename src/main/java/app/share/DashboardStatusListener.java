/*
 * Forwards fetched folders to the HomePresenter together with the current dashboard flag and
 * leaves the flag unchanged, unlike DashboardToggleListener, which inverts it.
 */
package app.share;

import app.gallery.ValueHolder;
import app.home.HomePresenter;
import app.task.FolderLoadTask;

public final class DashboardStatusListener implements FolderLoadTask.FolderLoadListener {
  public final FileSelectionManager selection;

  public final FileSelectionManager.Callback listener;

  public DashboardStatusListener(FileSelectionManager selection,
      FileSelectionManager.Callback listener) {
    this.selection = selection;
    this.listener = listener;
  }

  @Override
  public final void onFoldersFetched(ValueHolder value) {
    FileSelectionManager selection = this.selection;
    FileSelectionManager.Callback listener = this.listener;
    // The flag is read when the folders arrive, not when the listener was built; the listener must
    // be a HomePresenter or the cast throws.
    boolean enabled = selection.enabled;
    ((HomePresenter) listener).onFoldersFetched(value, enabled);
  }
}
