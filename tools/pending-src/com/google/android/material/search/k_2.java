// Build placeholder (tools/filter-src.sh): used only while the real k_2 is out of the build.
package com.google.android.material.search;

public final class k_2 implements android.view.View.OnClickListener {
    public k_2(Object target, int mode) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
