/*
 * Holds a file, an activity and the home presenter; it implements the method-less Provider
 * interface and only stores these values.
 */
package app.share;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.home.HomePresenter;

import java.io.File;

public final class SelectionFileHandler implements FileSelectionManager.Provider {
  public final File file;

  public final Activity activity;

  public final FileSelectionManager.Callback listener;

  /**
   * Keeps the FragmentActivity as a plain Activity and the presenter as a Callback.
   */
  public SelectionFileHandler(File file, FragmentActivity activity, HomePresenter listener) {
    this.file = file;
    this.activity = activity;
    this.listener = listener;
  }
}
