/*
 * Handles a dialog button press in one of two ways. Kind 0 forwards a "no" answer to a
 * DialogActionListener; any other kind deletes the files selected on the home screen. The delete
 * path removes each selected file recursively and asks the media scanner to rescan its path. It
 * then shows the count, reloads the folder list and closes action mode on the presenter's view.
 */
package app.base;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ui.fragments.HomeFragment;
import app.home.HomePresenter;
import app.share.EmptyScanListener;
import app.share.FileSelectionManager;

import com.ar.galmetix.base.BaseActivity;
import com.tools.camscanner.utils.AppUtil;

import java.io.File;

public final class DeleteFolderClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public DeleteFolderClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                BaseActivity.onNo((BaseActivity.DialogActionListener) this.owner, dialog, which);
                return;
            }
            default: {
                HomeFragment homeFragment = (HomeFragment) this.owner;
                HomePresenter homePresenter = homeFragment.presenter;
                FragmentActivity activity = homeFragment.getActivity();
                FileSelectionManager fileSelectionManager = homePresenter.repository;
                // The size is taken before anything is deleted, so the toast reports how many
                // entries were selected.
                int size = fileSelectionManager.selectedFiles.size();
                for (File file : fileSelectionManager.selectedFiles) {
                    AppUtil.deleteRecursive(file);
                    // Rescanning each removed path lets the media store update its entries for it;
                    // EmptyScanListener receives the completion callback.
                    MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, new EmptyScanListener());
                }
                // The presenter's view is cast to HomeFragment, so the toast, the reload and the
                // action-mode exit all act on the fragment attached to the presenter.
                HomeFragment viewFragment = (HomeFragment) homePresenter.view;
                Toast.makeText(viewFragment.getActivity(), size + " folders deleted successfully", Toast.LENGTH_SHORT).show();
                viewFragment.presenter.loadFolders(true);
                viewFragment.finishActionMode(false);
                return;
            }
        }
    }
}
