package androidx.activity;

import android.database.Cursor;
import android.view.View;
import androidx.room.util.CursorUtil;
import androidx.viewbinding.ViewBindings;

/** R8-merged helper statics the bindings and DAOs call; each hands on to the library's own API. */
public final class o_2 {
    private o_2() {
    }

    /** ViewBindings.findChildViewById with its arguments swapped. */
    public static <T extends View> T g(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Room's CursorUtil.getColumnIndexOrThrow. */
    public static int j(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
