/*
 * Carries one language row's views: the checkbox, the flag, the name text and a RelativeLayout. It
 * has no getRoot, so callers use rootView directly.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds a language row's views, all set once in the constructor.
 */
public final class LanguageItemBinding {
   public final LinearLayout rootView;
   public final AppCompatCheckBox cb;
   public final AppCompatImageView ivFlag;
   public final TextView name;
   public final RelativeLayout rl;

   /**
    * Five views in field order, with no null checks.
    */
   public LanguageItemBinding(LinearLayout rootView, AppCompatCheckBox cb, AppCompatImageView ivFlag, TextView name, RelativeLayout rl) {
      this.rootView = rootView;
      this.cb = cb;
      this.ivFlag = ivFlag;
      this.name = name;
      this.rl = rl;
   }
}
