/*
 * Holds the views of the screen that shows a saved image as final references, set once by the
 * constructor and never changed.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of activity_preview: the saved image with its info, share and delete actions.
 */
public final class ActivityPreviewBinding {
   public final ConstraintLayout rootView;
   /**
    * The three action fields share the LinearLayoutCompat type, so passing two of them to the
    * constructor in swapped order still compiles.
    */
   public final LinearLayoutCompat actionDelete;
   public final LinearLayoutCompat actionInfo;
   public final LinearLayoutCompat actionShare;
   public final LinearLayoutCompat adsBanner;
   public final AppCompatImageView previewImage;
   public final MaterialToolbar toolbar;

   /**
    * The root comes first and the rest follow in field order, with no null checks.
    */
   public ActivityPreviewBinding(ConstraintLayout rootView, LinearLayoutCompat actionDelete, LinearLayoutCompat actionInfo, LinearLayoutCompat actionShare, LinearLayoutCompat adsBanner, AppCompatImageView previewImage, MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.actionDelete = actionDelete;
      this.actionInfo = actionInfo;
      this.actionShare = actionShare;
      this.adsBanner = adsBanner;
      this.previewImage = previewImage;
      this.toolbar = toolbar;
   }

   /** The layout's root view, as view bindings name it. */
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
