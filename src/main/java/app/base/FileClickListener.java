/*
 * Handles a click in one of two ways. Kind 0 forwards to the galmetix BaseActivity's menu-info
 * handler with an Index and a dialog; any other kind shares a preview image file. The share path
 * reads the stored dimension unit under the key getLastIndexDimUnit, with NA as the default, and
 * passes it with the file to ShareHelper.shareImage.
 */
package app.base;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.ui.ShareHelper;

import com.ar.galmetix.base.BaseActivity;
import com.ar.galmetix.fragment.PreviewFragment;
import com.ar.galmetix.model.Index;

import java.io.File;

public final class FileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object file;

    public FileClickListener(int kind, Object owner, Object file) {
        this.kind = kind;
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                BaseActivity.onMenuInfoClick((Index) this.owner, (AlertDialog) this.file, v);
                return;
            default: {
                PreviewFragment fragment = (PreviewFragment) this.owner;
                File filepath = (File) this.file;
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.getContext());
                preferences.edit();
                String lastIndex = preferences.getString("getLastIndexDimUnit", "NA");
                if (lastIndex == null) {
                    return;
                }
                FragmentActivity parentActivity = fragment.getActivity();
                if (parentActivity == null) {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so a detached fragment fails here instead of passing a null
                    // activity to the share call.
                    parentActivity = fragment.requireActivity();
                }
                ShareHelper.shareImage(parentActivity, filepath, lastIndex);
                return;
            }
        }
    }
}
