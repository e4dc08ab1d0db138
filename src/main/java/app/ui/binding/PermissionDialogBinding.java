package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

/**
 * Views of permission_dialog: the button that closes it and the button that goes on to the
 * permission. Each screen names the two buttons by its own role for them.
 */
public final class PermissionDialogBinding {
   public final LinearLayout rootView;
   public final MaterialButton cancelButton;
   public final MaterialButton negativeButton;
   public final MaterialButton settingsButton;
   public final MaterialButton okButton;
   public final MaterialButton positiveButton;

   public PermissionDialogBinding(LinearLayout rootView, MaterialButton cancelButton, MaterialButton settingsButton) {
      this.rootView = rootView;
      this.cancelButton = cancelButton;
      this.negativeButton = cancelButton;
      this.settingsButton = settingsButton;
      this.okButton = settingsButton;
      this.positiveButton = settingsButton;
   }

   /** The layout's root view, as view bindings name it. */
   public LinearLayout getRoot() {
      return rootView;
   }

   public static PermissionDialogBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.permission_dialog, null, false);
      int id = R.id.cancel;
      MaterialButton cancel = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cancel);
      if (cancel != null) {
         id = R.id.settings;
         MaterialButton settings = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.settings);
         if (settings != null) {
            return new PermissionDialogBinding((LinearLayout) view, cancel, settings);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }
}
