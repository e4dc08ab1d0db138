/*
 * Holds a ConstraintLayout screen's toolbar, LinearLayoutCompat content area and FrameLayout
 * container exactly as given; it has no getRoot, so callers read rootView directly.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarContainerBinding {
   public final LinearLayoutCompat contentLayout;
   public final FrameLayout container;
   public final ConstraintLayout rootView;
   public final MaterialToolbar toolbar;

   public ToolbarContainerBinding(ConstraintLayout rootView, LinearLayoutCompat contentLayout, FrameLayout container, MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.container = container;
      this.toolbar = toolbar;
   }
}
