/*
 * Holds a RelativeLayout root with a title text view and a subtitle text view.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class TitleSubtitleBinding {
   public final RelativeLayout rootView;
   public final AppCompatTextView subtitle;
   public final AppCompatTextView title;

   /**
    * Both text views share a type, so passing the subtitle before the title compiles but swaps
    * them.
    */
   public TitleSubtitleBinding(RelativeLayout rootView, AppCompatTextView title, AppCompatTextView subtitle) {
      this.rootView = rootView;
      this.title = title;
      this.subtitle = subtitle;
   }

   /** The layout's root view, as view bindings name it. */
   public RelativeLayout getRoot() {
      return rootView;
   }
}
