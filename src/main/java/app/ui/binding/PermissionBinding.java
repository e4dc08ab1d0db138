package app.ui.binding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_permission that the screen updates: the allow button, the two permission state images and skip.
 */
public final class PermissionBinding {
   public final ConstraintLayout rootView;
   public final LinearLayout adsContainer;
   public final AppCompatButton allowButton;
   public final AppCompatImageView overlayImage;
   public final AppCompatImageView phoneStateImage;
   public final AppCompatTextView skipView;

   public PermissionBinding(ConstraintLayout rootView, LinearLayout adsContainer, AppCompatButton allowButton, AppCompatImageView overlayImage, AppCompatImageView phoneStateImage, AppCompatTextView skipView) {
      this.rootView = rootView;
      this.adsContainer = adsContainer;
      this.allowButton = allowButton;
      this.overlayImage = overlayImage;
      this.phoneStateImage = phoneStateImage;
      this.skipView = skipView;
   }

   /** The layout's root view, as view bindings name it. */
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
