/*
 * Holds the views of a layout whose RelativeLayout root contains a divider view and a LinearLayout
 * container, storing only the references passed to its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class DividerLayoutBinding {
   public final LinearLayout container;
   public final View divider;
   public final RelativeLayout rootView;

   public DividerLayoutBinding(RelativeLayout rootView, View divider, LinearLayout container) {
      this.rootView = rootView;
      this.divider = divider;
      this.container = container;
   }
}
