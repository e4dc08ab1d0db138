package app.dialogs;

import androidx.lifecycle.Observer;

/**
 * The new-tag dialog (dialog.DialogFragmentBase) under the name the tag screen uses.
 */
public class DialogFragmentBase extends dialog.DialogFragmentBase {
    public DialogFragmentBase(Observer listener) {
        super(listener);
    }

    public DialogFragmentBase() {
    }
}
