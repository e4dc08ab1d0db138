/*
 * Groups a ConstraintLayout root, a FrameLayout and two nested bindings, one for the intro video
 * panel and one for a bare root container, so callers reach the inner views through them.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class IntroScreenBinding {
   public final FrameLayout frame;
   public final ConstraintLayout rootView;
   public final IntroVideoBinding introPanel;
   public final SingleRootBinding rootContainer;

   public IntroScreenBinding(ConstraintLayout rootView, IntroVideoBinding introPanel, SingleRootBinding rootContainer, FrameLayout frame) {
      this.rootView = rootView;
      this.introPanel = introPanel;
      this.rootContainer = rootContainer;
      this.frame = frame;
   }

   /** The layout's root view, as view bindings name it. */
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
