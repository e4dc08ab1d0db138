/*
 * Holds a tabbed screen's ConstraintLayout root, LinearLayoutCompat content area, TabLayout tabs,
 * toolbar and pager; the pager is the older ViewPager class, not ViewPager2 as in
 * PagerScreenBinding.
 */
package app.ui.binding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
   public final LinearLayoutCompat contentLayout;
   public final ViewPager pager;
   public final ConstraintLayout rootView;
   public final TabLayout tabs;
   public final MaterialToolbar toolbar;

   /**
    * Arguments run root, content layout, pager, tabs, toolbar.
    */
   public TabPagerBinding(ConstraintLayout rootView, LinearLayoutCompat contentLayout, ViewPager pager, TabLayout tabs, MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.pager = pager;
      this.tabs = tabs;
      this.toolbar = toolbar;
   }

   /** The layout's root view, as view bindings name it. */
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
