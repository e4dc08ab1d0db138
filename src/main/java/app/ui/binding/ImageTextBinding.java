/*
 * Stores the views of a ConstraintLayout-rooted layout with a LinearLayout content area, a
 * ShapeableImageView and a text view.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageTextBinding {
   public final LinearLayout contentLayout;
   public final ShapeableImageView image;
   public final ConstraintLayout rootView;
   public final AppCompatTextView text;

   /**
    * Keeps each argument as given, without null checks; callers pass the root first.
    */
   public ImageTextBinding(ConstraintLayout rootView, LinearLayout contentLayout, ShapeableImageView image, AppCompatTextView text) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.image = image;
      this.text = text;
   }
}
