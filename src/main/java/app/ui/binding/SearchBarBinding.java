/*
 * Holds a search bar's ConstraintLayout root, icon and editable text input; MainScreenBinding
 * nests it, and getRoot hands back the root view.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchBarBinding {
   public final AppCompatImageView icon;
   public final AppCompatEditText input;
   public final ConstraintLayout rootView;

   public SearchBarBinding(ConstraintLayout rootView, AppCompatImageView icon, AppCompatEditText input) {
      this.rootView = rootView;
      this.icon = icon;
      this.input = input;
   }

   public ConstraintLayout getRoot() {
      return rootView;
   }
}
