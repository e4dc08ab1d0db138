/*
 * Holds a ConstraintLayout root and the single AppCompatImageView inside it, both passed in by the
 * caller and fixed in final fields.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SingleImageBinding {
   public final AppCompatImageView image;
   public final ConstraintLayout rootView;

   public SingleImageBinding(ConstraintLayout rootView, AppCompatImageView image) {
      this.rootView = rootView;
      this.image = image;
   }
}
