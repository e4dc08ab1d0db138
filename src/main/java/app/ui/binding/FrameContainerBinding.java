/*
 * Holds a ConstraintLayout root, its LinearLayoutCompat bottom layout and a FrameLayout container
 * as passed to the constructor; nothing here looks the views up or checks them.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameContainerBinding {
   public final LinearLayoutCompat bottomLayout;
   public final FrameLayout frameContainer;
   public final ConstraintLayout rootView;

   public FrameContainerBinding(ConstraintLayout rootView, LinearLayoutCompat bottomLayout, FrameLayout frameContainer) {
      this.rootView = rootView;
      this.bottomLayout = bottomLayout;
      this.frameContainer = frameContainer;
   }
}
