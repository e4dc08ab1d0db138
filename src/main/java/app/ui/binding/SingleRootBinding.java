package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only the root ConstraintLayout of its layout, set once.
 */
public final class SingleRootBinding {
   public final ConstraintLayout rootView;

   public SingleRootBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   /** The layout's root view, as view bindings name it. */
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
