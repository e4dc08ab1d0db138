/*
 * Stores the main screen's views as public final references set once by the constructor. Callers
 * read the fields directly, and nothing here looks a view up.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The main screen's views: the drawer with its menu items around mainScreen. The root is the
 * drawer itself.
 */
public final class ActivityMainBinding {
   /**
    * root and drawer are set from separate arguments, so they are one view only when the caller
    * passes the same DrawerLayout for both.
    */
   public final DrawerLayout root;
   public final MaterialButton proButton;
   /**
    * A nested binding, so the content views are reached through mainScreen rather than through
    * fields of this class.
    */
   public final MainScreenBinding mainScreen;
   public final DrawerLayout drawer;
   public final LinearLayout proLayout;
   public final LinearLayout aboutItem;
   public final LinearLayout languageItem;
   public final LinearLayout feedbackItem;
   public final LinearLayout moreAppItem;
   public final LinearLayout rateItem;
   public final LinearLayout shareItem;
   public final TextView countryText;

   /**
    * Takes all twelve references in field order and checks none for null, so a missing view shows
    * up only when a caller uses it.
    */
   public ActivityMainBinding(DrawerLayout root, MaterialButton proButton, MainScreenBinding mainScreen, DrawerLayout drawer, LinearLayout proLayout, LinearLayout aboutItem, LinearLayout languageItem, LinearLayout feedbackItem, LinearLayout moreAppItem, LinearLayout rateItem, LinearLayout shareItem, TextView countryText) {
      this.root = root;
      this.proButton = proButton;
      this.mainScreen = mainScreen;
      this.drawer = drawer;
      this.proLayout = proLayout;
      this.aboutItem = aboutItem;
      this.languageItem = languageItem;
      this.feedbackItem = feedbackItem;
      this.moreAppItem = moreAppItem;
      this.rateItem = rateItem;
      this.shareItem = shareItem;
      this.countryText = countryText;
   }
}
