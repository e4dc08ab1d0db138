/*
 * Holds a ConstraintLayout screen's toolbar, LinearLayoutCompat content area and RecyclerView list
 * as given to the constructor, and exposes the root through getRoot for the caller to display.
 */
package app.ui.binding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerToolbarBinding {
   public final LinearLayoutCompat contentLayout;
   public final RecyclerView list;
   public final ConstraintLayout rootView;
   public final MaterialToolbar toolbar;

   /**
    * Argument order is root, content layout, list, toolbar.
    */
   public RecyclerToolbarBinding(ConstraintLayout rootView, LinearLayoutCompat contentLayout, RecyclerView list, MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.list = list;
      this.toolbar = toolbar;
   }

   /** The layout's root view, as view bindings name it. */
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
