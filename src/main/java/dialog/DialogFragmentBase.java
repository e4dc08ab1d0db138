package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

/**
 * Asks for a new tag's name and hands it to listener; an empty name is refused.
 */
public class DialogFragmentBase extends DialogFragment {
    public final Observer<Object> listener;
    public EditText nameView;

    public DialogFragmentBase(Observer listener) {
        this.listener = listener;
    }

    /** The system re-creates a shown dialog through this after a rotation or a restore. */
    public DialogFragmentBase() {
        this(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created dialog has no listener to hand a name to, so it closes.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        nameView = new EditText(requireContext());
        nameView.setSingleLine();
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle("New tag").setView(nameView)
                .setPositiveButton("Add", null).setNegativeButton(android.R.string.cancel, (d, which) -> dismiss()).create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String name = nameView.getText().toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(requireContext(), "Please enter a tag", Toast.LENGTH_SHORT).show();
                return;
            }
            listener.onChanged(name);
            dismiss();
        }));
        return dialog;
    }
}
