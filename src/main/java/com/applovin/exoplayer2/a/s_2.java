/*
 * Two captured values serve two roles: invoke forwards an event time and an Exception to a_2.x,
 * and the navigation listener hands a MainActivity, a NavigationTarget and the tapped item to
 * MainActivity.onNavItemSelected.
 */
package com.applovin.exoplayer2.a;

import android.view.MenuItem;

import com.applovin.exoplayer2.l.p_2;
import com.ar.galmetix.activity.MainActivity;
import com.google.android.material.navigation.NavigationBarView;

import navigation.NavigationTarget;

public final class s_2 implements p_2.a_2, NavigationBarView.OnItemSelectedListener {
    public final Object a;
    public final Object c;

    public s_2(Object first, Object second) {
        this.a = first;
        this.c = second;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.x((b_2.a_2) this.a, (Exception) this.c, (b_2) listener);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // A true result tells NavigationBarView to show the tapped item as selected.
        return MainActivity.onNavItemSelected((MainActivity) this.a, (NavigationTarget) this.c, menuItem);
    }
}
