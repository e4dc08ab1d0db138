package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * contentPanel here is a nested IntroScreenBinding, not a view.
 */
public final class MainScreenBinding {
   public final BottomNavigationView bottomNavigationBar;
   public final View dividerBottom;
   public final LinearLayoutCompat headerLayout;
   public final AppCompatImageView iconView;
   public final IntroScreenBinding contentPanel;
   public final SearchBarBinding searchView;
   public final View dividerTop;
   public final AppCompatTextView titleView;
   public final MaterialToolbar toolbar;

   /**
    * dividerBottom and dividerTop are both View, so swapping them at a call site still compiles. Callers
    * must follow this parameter order.
    */
   public MainScreenBinding(LinearLayoutCompat headerLayout, BottomNavigationView bottomNavigationBar, View dividerBottom, View dividerTop, AppCompatImageView iconView, AppCompatTextView titleView, SearchBarBinding searchView, MaterialToolbar toolbar, IntroScreenBinding contentPanel) {
      this.headerLayout = headerLayout;
      this.bottomNavigationBar = bottomNavigationBar;
      this.dividerBottom = dividerBottom;
      this.dividerTop = dividerTop;
      this.iconView = iconView;
      this.titleView = titleView;
      this.searchView = searchView;
      this.toolbar = toolbar;
      this.contentPanel = contentPanel;
   }
}
