package androidx.activity;

import android.view.View;

/** The same R8 helper as o_2 under its other name: findChildViewById for the result screen. */
public final class o {
    private o() {
    }

    public static View g(int id, View rootView) {
        return o_2.<View>g(id, rootView);
    }
}
