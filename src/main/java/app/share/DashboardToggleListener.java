/*
 * Folder-load callback that inverts FileSelectionManager.enabled, hands the folders and the new
 * value to the HomePresenter, and saves that value under "_dashboard_status_" in the default
 * SharedPreferences. MainApplication.context must be set before this runs.
 */
package app.share;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.gallery.ValueHolder;
import app.home.HomePresenter;
import app.task.FolderLoadTask;

import com.tools.camscanner.application.MainApplication;

public final class DashboardToggleListener implements FolderLoadTask.FolderLoadListener {
  public final FileSelectionManager selection;

  public final FileSelectionManager.Callback listener;

  public DashboardToggleListener(FileSelectionManager selection, FileSelectionManager.Callback listener) {
    this.selection = selection;
    this.listener = listener;
  }

  // Flips the dashboard status, refreshes the folders and stores the new status.
  @Override
  public final void onFoldersFetched(ValueHolder value) {
    FileSelectionManager selection = this.selection;
    FileSelectionManager.Callback listener = this.listener;
    // The flag changes before the presenter call, so a presenter that reads selection.enabled sees
    // the same value as the argument; for example, true becomes false and false is passed.
    if (!selection.enabled) {
      selection.enabled = true;
      ((HomePresenter) listener).onFoldersFetched(value, true);
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MainApplication.context).edit();
      editor.putBoolean("_dashboard_status_", selection.enabled);
      // commit writes synchronously, so the stored flag is persisted by the time this branch
      // finishes.
      editor.commit();
    } else {
      selection.enabled = false;
      ((HomePresenter) listener).onFoldersFetched(value, false);
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MainApplication.context).edit();
      editor.putBoolean("_dashboard_status_", selection.enabled);
      editor.commit();
    }
  }
}
