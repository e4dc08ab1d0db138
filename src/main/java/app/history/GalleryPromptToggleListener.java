/*
 * Handles a click by saving the checkbox's current checked state under the galleryPromptValue
 * preference key, using the fragment's PreferenceHolder.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.qrcode.PreferenceHolder;

public final class GalleryPromptToggleListener implements View.OnClickListener {
    public final ScanFragment fragment;
    public final AppCompatCheckBox checkBox;

    @Override
    public final void onClick(View view) {
        ScanFragment fragment = this.fragment;
        CompoundButton checkBox = this.checkBox;
        int initialFlag = ScanFragment.initialFlag;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PreferenceHolder appPreference = fragment.appPreference;
        // An unset appPreference throws UninitializedPropertyAccessException, so the fragment must
        // create it before the checkbox can be clicked.
        if (appPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
            throw null;
        } else {
            boolean checked = checkBox.isChecked();
            appPreference.editor.putBoolean("galleryPromptValue", checked);
            // commit is called right after putBoolean, so the change is written before onClick
            // returns instead of staying pending in the editor.
            appPreference.editor.commit();
        }
    }

    public GalleryPromptToggleListener(ScanFragment fragment, AppCompatCheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }
}
