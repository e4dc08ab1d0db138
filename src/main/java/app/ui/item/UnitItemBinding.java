package app.ui.item;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Views of adapter_select_unit: the tick, the unit name and the clickable row.
 */
public final class UnitItemBinding {
   public final LinearLayout rootView;
   public final AppCompatImageView cb;
   public final TextView name;
   public final RelativeLayout rl;

   public UnitItemBinding(LinearLayout rootView, AppCompatImageView cb, TextView name, RelativeLayout rl) {
      this.rootView = rootView;
      this.cb = cb;
      this.name = name;
      this.rl = rl;
   }

   /** The layout's root view, as view bindings name it. */
   public LinearLayout getRoot() {
      return rootView;
   }
}
