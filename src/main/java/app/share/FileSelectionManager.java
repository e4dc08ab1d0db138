/*
 * Tracks the files chosen on the home screen and keeps the HomeFragment's contextual action mode
 * in step with them. Each change updates the set. While an action mode exists, it then refreshes
 * the action mode's title and menu, posts a sticky event saying whether one or several files are
 * chosen, and rebuilds the share intent. When the set becomes empty, the action mode is finished.
 */
package app.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.MainActivityV3;
import com.tools.camscanner.utils.AppUtil;

import events.ActionEvent;
import app.home.HomePresenter;
import app.ui.fragments.HomeFragment;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class FileSelectionManager {
  /**
   * Dashboard flag read and flipped by the listeners in this package; it starts true.
   */
  public boolean enabled = true;

  /**
   * Being a HashSet, selecting a file twice keeps one entry, and deselecting an absent file
   * changes nothing.
   */
  public HashSet<File> selectedFiles = new HashSet<>();

  public final void onSelectionChanged(HomePresenter caller, File file, boolean selected) {
      if (selected) {
        this.selectedFiles.add(file);
      } else {
        this.selectedFiles.remove(file);
      }
      HashSet<File> selectedItems = this.selectedFiles;
      HomeFragment fragment = (HomeFragment)caller.view;
      if (fragment.actionMode != null) {
        fragment.actionMode.invalidate();
        // Event 11 means more than one file is selected; event 10 covers one file or none.
        if (selectedItems.size() > 1) {
          EventBus.getDefault().postSticky(new ActionEvent(11));
        } else {
          EventBus.getDefault().postSticky(new ActionEvent(10));
        }
        int i = selectedItems.size();
        fragment.actionMode.setTitle(fragment.getString(R.string._d_selection, new Object[] { Integer.valueOf(i) }));
        if (fragment.searchView != null) {
          Intent intent;
          // The share intent is null for an empty set, SEND with the file's own MIME type for one
          // file, and SEND_MULTIPLE otherwise.
          if (selectedItems.isEmpty()) {
            intent = null;
          } else if (selectedItems.size() == 1) {
            File file2 = (File)selectedItems.toArray()[0];
            intent = new Intent("android.intent.action.SEND");
            intent.setType(AppUtil.getMimeType(file2));
            intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file2));
          } else {
            ArrayList<Parcelable> uris = new ArrayList<>(selectedItems.size());
            Iterator<File> iterator = selectedItems.iterator();
            while (iterator.hasNext()) {
              File selectedFile = iterator.next();
              // Directories are left out of the stream list, but the common MIME type is still
              // computed over the whole set, directories included.
              if (!selectedFile.isDirectory())
                uris.add(Uri.fromFile(selectedFile));
            }
            intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
            intent.setType(AppUtil.getCommonMimeType(selectedItems));
          }
          fragment.searchView.setShareIntent(intent);
        }
        ((MainActivityV3)fragment.getActivity()).invalidateOptionsMenu();
      }
      // Runs even when there is no action mode, so emptying the selection always asks the fragment
      // to finish it.
      if (this.selectedFiles.isEmpty())
        ((HomeFragment)caller.view).finishActionMode(false);
  }

  public interface Callback {}

  public interface Provider<T> {}
}
