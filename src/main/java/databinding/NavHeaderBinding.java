package databinding;

import android.view.View;

/**
 * The drawer header; it has no child views that the screens read.
 */
public final class NavHeaderBinding {
   public final View rootView;

   public NavHeaderBinding(View rootView) {
      this.rootView = rootView;
   }

   /** The layout's root view, as view bindings name it. */
   public View getRoot() {
      return rootView;
   }

   public static NavHeaderBinding bind(View view) {
      return new NavHeaderBinding(view);
   }
}
