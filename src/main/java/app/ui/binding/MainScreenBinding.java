/*
 * Collects the main screen's parts: header, bottom navigation, two plain views, icon, title,
 * toolbar, and nested bindings for the search bar and the content. Its getters expose some fields
 * under other names, so code reading through them must follow that mapping.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainScreenBinding {
   public final BottomNavigationView bottomNavigation;
   public final View divider;
   public final LinearLayoutCompat headerLayout;
   public final AppCompatImageView iconView;
   public final IntroScreenBinding rootView;
   public final SearchBarBinding searchBar;
   public final View overlay;
   public final AppCompatTextView titleView;
   public final MaterialToolbar toolbar;

   /**
    * The header layout comes first and rootView last; rootView is an IntroScreenBinding, not a
    * view, and the class has no getRoot.
    */
   public MainScreenBinding(LinearLayoutCompat headerLayout, BottomNavigationView bottomNavigation, View divider, View overlay, AppCompatImageView iconView, AppCompatTextView titleView, SearchBarBinding searchBar, MaterialToolbar toolbar, IntroScreenBinding rootView) {
      this.headerLayout = headerLayout;
      this.bottomNavigation = bottomNavigation;
      this.divider = divider;
      this.overlay = overlay;
      this.iconView = iconView;
      this.titleView = titleView;
      this.searchBar = searchBar;
      this.toolbar = toolbar;
      this.rootView = rootView;
   }

   // The main screen reads its parts under these names.
   public BottomNavigationView getBottomNavigationBar() {
      return bottomNavigation;
   }

   public View getDividerBottom() {
      return divider;
   }

   /**
    * Returns the overlay field; getDividerBottom is the one returning divider.
    */
   public View getDividerTop() {
      return overlay;
   }

   public SearchBarBinding getSearchView() {
      return searchBar;
   }

   public IntroScreenBinding getContentPanel() {
      return rootView;
   }
}
