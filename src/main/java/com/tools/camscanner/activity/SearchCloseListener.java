/*
 * Search close listener that keeps the menu it was given and returns false, leaving SearchView's
 * default close handling in place.
 */
package com.tools.camscanner.activity;

import android.view.Menu;

import androidx.appcompat.widget.SearchView;

public final class SearchCloseListener implements SearchView.OnCloseListener {
    public final Menu menu;

    public SearchCloseListener(Menu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onClose() {
        return false;
    }

}
