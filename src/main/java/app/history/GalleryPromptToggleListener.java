package app.history;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.qrcode.PreferenceHolder;
import app.runtime.h_2;

/**
 * Stores the checkbox state under galleryPromptValue on every click.
 */
public final class GalleryPromptToggleListener implements View.OnClickListener {
    public final ScanFragment fragment;
    public final AppCompatCheckBox checkBox;

    @Override
    public final void onClick(View view) {
        ScanFragment fragment = this.fragment;
        CompoundButton checkBox = this.checkBox;
        int initialFlag = ScanFragment.initialFlag;
        h_2.f(fragment, "this$0");
        PreferenceHolder appPreference = fragment.appPreference;
        // A missing appPreference ends in a thrown exception, so nothing is written.
        if (appPreference == null) {
            h_2.m("appPreference");
            throw null;
        } else {
            boolean checked = checkBox.isChecked();
            appPreference.editor.putBoolean("galleryPromptValue", checked);
            // commit writes synchronously on the calling thread, unlike apply.
            appPreference.editor.commit();
        }
    }

    public GalleryPromptToggleListener(ScanFragment fragment, AppCompatCheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }
}
