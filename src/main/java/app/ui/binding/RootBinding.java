/*
 * Holds just the ConstraintLayout root of a layout, without child references.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootBinding {
   public final ConstraintLayout rootView;

   public RootBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }
}
