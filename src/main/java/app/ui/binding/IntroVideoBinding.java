/*
 * Binds an already inflated view to its next button, title, subtitle and VideoView. bind checks
 * the children in order and throws on the first missing one; otherwise it returns a binding whose
 * getRoot is the passed view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

public final class IntroVideoBinding {
   public final MaterialButton next;
   public final ConstraintLayout rootView;
   public final AppCompatTextView subTitle;
   public final AppCompatTextView title;
   public final VideoView videoView;

   public IntroVideoBinding(ConstraintLayout rootView, MaterialButton next, AppCompatTextView subTitle, AppCompatTextView title, VideoView videoView) {
      this.rootView = rootView;
      this.next = next;
      this.subTitle = subTitle;
      this.title = title;
      this.videoView = videoView;
   }

   public static IntroVideoBinding bind(View view) {
      // id tracks the lookup in progress: if next is found but sub_title is not, the message names
      // sub_title.
      int id = R.id.next;
      MaterialButton nextButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.next);
      if(nextButton != null) {
         id = R.id.sub_title;
         AppCompatTextView subTitleView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sub_title);
         if(subTitleView != null) {
            id = com.facebook.R.id.title;
            AppCompatTextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(view, com.facebook.R.id.title);
            if(titleView != null) {
               id = R.id.video_view;
               VideoView video = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.video_view);
               if(video != null) {
                  // The passed view itself must be a ConstraintLayout, or this cast throws
                  // ClassCastException.
                  return new IntroVideoBinding((ConstraintLayout)view, nextButton, subTitleView, titleView, video);
               }
            }
         }
      }

      // Resolves the numeric id to its resource name, and the missing view is reported as a
      // NullPointerException carrying that name.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /** The layout's root view, as view bindings name it. */
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
