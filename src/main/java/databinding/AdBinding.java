package databinding;

import android.widget.RelativeLayout;

/**
 * The custom_ads_test row of the history list, an ad container.
 */
public final class AdBinding {
   public final RelativeLayout rootView;

   public AdBinding(RelativeLayout rootView) {
      this.rootView = rootView;
   }

   /** The layout's root view, as view bindings name it. */
   public RelativeLayout getRoot() {
      return rootView;
   }
}
