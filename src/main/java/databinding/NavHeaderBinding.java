package databinding;

import android.view.View;

/**
 * The drawer header: its callers bind it only to check that it is there.
 */
public final class NavHeaderBinding {
   public final View rootView;

   public NavHeaderBinding(View rootView) {
      this.rootView = rootView;
   }

   public static NavHeaderBinding bind(View view) {
      return new NavHeaderBinding(view);
   }
}
