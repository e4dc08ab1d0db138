/*
 * Handles a view click by running one of three actions chosen by kind. Kind 0 renames an Index
 * through the galmetix BaseActivity and kind 1 opens PreviewActivity for a file. Any other kind
 * goes to the camscanner BaseActivity's premium-button handler. The three-argument constructor
 * always sets kind 1, while the four-argument one takes the kind from id and stores its object and
 * dialog in the index and file slots. Those slots therefore hold different types depending on the
 * kind.
 */
package app.base;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ads.loader.AdManager;

import com.ar.galmetix.activity.PreviewActivity;
import com.ar.galmetix.fragment.PreviewFragment;
import com.ar.galmetix.model.Index;
import com.tools.camscanner.base.BaseActivity;

import java.io.File;

public final class PreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object file;
    public final Object index;

    public PreviewClickListener(PreviewFragment fragment, File file, Index index) {
        kind = 1;
        owner = fragment;
        this.file = file;
        this.index = index;
    }

    public PreviewClickListener(BaseActivity activity, Object obj, AlertDialog obj2, int id) {
        kind = id;
        owner = activity;
        index = obj;
        file = obj2;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                com.ar.galmetix.base.BaseActivity.onRenameClick((com.ar.galmetix.base.BaseActivity) this.owner, (Index) this.index, (AlertDialog) this.file, v);
                return;
            }
            case 1: {
                PreviewFragment fragment = (PreviewFragment) this.owner;
                File filepath = (File) this.file;
                Index indexData = (Index) this.index;
                // The file and the Index travel as extras under the keys filepath and INDEX_DATA,
                // and the activity is started through the fragment's resultLauncher. A full-screen
                // ad is requested right after the launch.
                fragment.resultLauncher.launch(new Intent(fragment.getContext(), PreviewActivity.class).putExtra("filepath", filepath).putExtra("INDEX_DATA", indexData));
                AdManager.getInstance().showFullAds(fragment.getActivity(), false);
                return;
            }
            default: {
                BaseActivity.onRemoveAdsPremiumButton((BaseActivity) this.owner, (BaseActivity.RemoveAdsDialogListener) this.index, (AlertDialog) this.file, v);
                return;
            }
        }
    }
}
