/*
 * Binds one measurement list row whose root is a MaterialCardView, exposing its date and time,
 * image, size text, menu button and name. bind casts the root, then finds each required child in a
 * fixed order, tracking the id being searched so a failure reports the first missing view by
 * resource name. The ids are read from three R classes, the app's own and two imported ones.
 * getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class MeasurementItemBinding {
   public final MaterialCardView cardContainer;
   public final MaterialCardView cardView;
   public final AppCompatTextView dateTime;
   public final ShapeableImageView image;
   public final AppCompatTextView measurementSize;
   public final AppCompatImageView menuButton;
   public final AppCompatTextView name;

   /**
    * Stores each argument as given, without null checks, and takes the root card first.
    */
   public MeasurementItemBinding(MaterialCardView cardView, MaterialCardView cardContainer, AppCompatTextView dateTime, ShapeableImageView image, AppCompatTextView measurementSize, AppCompatImageView menuButton, AppCompatTextView name) {
      this.cardView = cardView;
      this.cardContainer = cardContainer;
      this.dateTime = dateTime;
      this.image = image;
      this.measurementSize = measurementSize;
      this.menuButton = menuButton;
      this.name = name;
   }

   public static MeasurementItemBinding bind(View view) {
      // The cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException rather than the missing-view error.
      MaterialCardView card = (MaterialCardView)view;
      int id = R.id.container;
      // The container and measurement_unit lookups only require those views to exist; neither is
      // stored in the binding.
      LinearLayoutCompat container = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.container);
      if(container != null) {
         id = com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.id.date_time;
         AppCompatTextView dateTimeView = androidx.viewbinding.ViewBindings.findChildViewById(view, com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.id.date_time);
         if(dateTimeView != null) {
            id = com.appnext.R.id.image;
            ShapeableImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(view, com.appnext.R.id.image);
            if(imageView != null) {
               id = com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.id.measurement_size;
               AppCompatTextView sizeView = androidx.viewbinding.ViewBindings.findChildViewById(view, com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.id.measurement_size);
               if(sizeView != null) {
                  id = com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.id.measurement_unit;
                  AppCompatTextView unitView = androidx.viewbinding.ViewBindings.findChildViewById(view, com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.id.measurement_unit);
                  if(unitView != null) {
                     id = com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.id.menu_button;
                     AppCompatImageView menuView = androidx.viewbinding.ViewBindings.findChildViewById(view, com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.id.menu_button);
                     if(menuView != null) {
                        id = com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.id.name;
                        AppCompatTextView nameView = androidx.viewbinding.ViewBindings.findChildViewById(view, com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.id.name);
                        if(nameView != null) {
                           // The card fills both the cardView and cardContainer slots, so the two
                           // fields always refer to the same view.
                           return new MeasurementItemBinding(card, card, dateTimeView, imageView, sizeView, menuView, nameView);
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, a row lacking menu_button passes the earlier checks and throws here with the
      // menu_button resource name in the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /** The card at the root of the row, as view bindings name it. */
   public MaterialCardView getRoot() {
      return cardView;
   }
}
