/*
 * Builds the dashboard binding from an already inflated view by finding each child by id. The
 * recent-capture card becomes a nested MeasurementItemBinding bound from its own view. A missing
 * view stops the binding with an exception that names its id, so no half-filled binding is
 * returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

/**
 * Views of fragment_unity_dashboard: the recent-capture card and the shape lists.
 */
public final class DashboardBinding {
   public final View rootView;
   public final LinearLayout recentHistoryContainer;
   public final AppCompatTextView viewAll;
   public final MeasurementItemBinding historyItem;
   public final RecyclerView shapeRecycler;
   public final AppCompatTextView premiumBanner;
   public final RecyclerView premiumRecycler;

   public DashboardBinding(View rootView, LinearLayout recentHistoryContainer, AppCompatTextView viewAll, MeasurementItemBinding historyItem, RecyclerView shapeRecycler, AppCompatTextView premiumBanner, RecyclerView premiumRecycler) {
      this.rootView = rootView;
      this.recentHistoryContainer = recentHistoryContainer;
      this.viewAll = viewAll;
      this.historyItem = historyItem;
      this.shapeRecycler = shapeRecycler;
      this.premiumBanner = premiumBanner;
      this.premiumRecycler = premiumRecycler;
   }

   /** The layout's root view, as view bindings name it. */
   public View getRoot() {
      return rootView;
   }

   /** Binds the dashboard views; a missing one fails with its resource name. */
   public static DashboardBinding bind(View view) {
      // Arguments are evaluated left to right, so the exception names the first missing id in this
      // order. history_item is found before MeasurementItemBinding.bind runs on it.
      return new DashboardBinding(view, find(view, R.id.recent_history_container), find(view, R.id.view_all),
            MeasurementItemBinding.bind(find(view, R.id.history_item)), find(view, R.id.shape_recycler),
            find(view, R.id.premium_banner), find(view, R.id.premium_recycler));
   }

   /**
    * Generic over the view type, so the cast to each field's type is made at the call site. A view
    * of the wrong class fails there with a ClassCastException, not here.
    */
   private static <T extends View> T find(View view, int id) {
      T found = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (found == null) {
         // getResourceName turns the numeric id back into its package:type/name form, so the
         // message names the id instead of a bare number.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }
}
