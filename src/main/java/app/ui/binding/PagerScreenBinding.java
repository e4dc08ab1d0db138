/*
 * Holds the views of a ConstraintLayout screen with header and footer layouts, a divider, a
 * CheckBoxHolder, tabs, three text views, a toolbar and a ViewPager2 pager.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import checkbox.CheckBoxHolder;

public final class PagerScreenBinding {
   public final LinearLayoutCompat footer;
   public final LinearLayoutCompat header;
   public final View divider;
   public final ViewPager2 pager;
   public final ConstraintLayout rootView;
   public final CheckBoxHolder slider;
   public final TabLayout tabs;
   public final TextView subtitleView;
   public final TextView titleView;
   public final MaterialToolbar toolbar;
   public final TextView valueView;

   /**
    * Several parameters share a type, three TextViews and two LinearLayoutCompats, so callers must
    * keep this order: title, subtitle, value, and header before divider and footer; swapping them
    * compiles but binds the wrong views.
    */
   public PagerScreenBinding(ConstraintLayout rootView, LinearLayoutCompat header, View divider, LinearLayoutCompat footer, CheckBoxHolder slider, TabLayout tabs, TextView titleView, TextView subtitleView, TextView valueView, MaterialToolbar toolbar, ViewPager2 pager) {
      this.rootView = rootView;
      this.header = header;
      this.divider = divider;
      this.footer = footer;
      this.slider = slider;
      this.tabs = tabs;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.valueView = valueView;
      this.toolbar = toolbar;
      this.pager = pager;
   }
}
