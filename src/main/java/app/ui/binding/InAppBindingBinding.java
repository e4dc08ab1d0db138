/*
 * Inflates a layout and wraps its ConstraintLayout root together with a cancel image, two buttons
 * and title and subtitle texts. inflate finds each required child by id in a fixed order and
 * either builds the binding or throws, naming the first id that was not found. getRoot then hands
 * back the root for display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

public final class InAppBindingBinding {
   public final AppCompatImageView cancelButton;
   public final MaterialButton continueWithLimit;
   public final MaterialButton explorePremiumButton;
   public final ConstraintLayout rootView;
   public final AppCompatTextView subTitle;
   public final AppCompatTextView title;

   public InAppBindingBinding(ConstraintLayout rootView, AppCompatImageView cancelButton, MaterialButton continueWithLimit, MaterialButton explorePremiumButton, AppCompatTextView subTitle, AppCompatTextView title) {
      this.rootView = rootView;
      this.cancelButton = cancelButton;
      this.continueWithLimit = continueWithLimit;
      this.explorePremiumButton = explorePremiumButton;
      this.subTitle = subTitle;
      this.title = title;
   }

   public static InAppBindingBinding inflate(LayoutInflater inflater) {
      // Inflated without a parent and not attached, so the caller must add getRoot() to a view
      // tree itself.
      View view = inflater.inflate(R.layout.in_app_binding_layout, null, false);
      // id always holds the id currently being looked up, so when a lookup returns null the error
      // below names that view.
      int id = R.id.cancel;
      AppCompatImageView cancel = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cancel);
      if(cancel != null) {
         id = com.google.android.material.R.id.container;
         // The container and icon lookups only make inflation fail when those views are absent;
         // the binding keeps no field for either.
         LinearLayoutCompat container = androidx.viewbinding.ViewBindings.findChildViewById(view, com.google.android.material.R.id.container);
         if(container != null) {
            id = R.id.continue_with_limit;
            MaterialButton continueWithLimit = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.continue_with_limit);
            if(continueWithLimit != null) {
               id = R.id.explore_premium;
               MaterialButton explorePremium = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.explore_premium);
               if(explorePremium != null) {
                  id = com.facebook.R.id.icon;
                  AppCompatImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(view, com.facebook.R.id.icon);
                  if(icon != null) {
                     id = R.id.sub_title;
                     AppCompatTextView subTitleView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sub_title);
                     if(subTitleView != null) {
                        id = com.facebook.R.id.title;
                        AppCompatTextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(view, com.facebook.R.id.title);
                        if(titleView != null) {
                           // The cast assumes the inflated root is a ConstraintLayout; any other
                           // root type throws ClassCastException here.
                           return new InAppBindingBinding((ConstraintLayout)view, cancel, continueWithLimit, explorePremium, subTitleView, titleView);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup fails; for example, a layout without sub_title produces a
      // message naming the sub_title resource.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /** The layout's root view, as view bindings name it. */
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
