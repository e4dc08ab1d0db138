package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The tag database: one row per document folder path in table_tag, its tags joined with '#'.
 */
public final class TaskExecutor extends SQLiteOpenHelper {

    public TaskExecutor(Context context) {
        super(context, "tag_db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE table_tag (_path TEXT UNIQUE, _tag TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The '#'-joined tags saved for path, or null when it has none.
     */
    public final String a(String path) {
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.query("table_tag", new String[]{"_tag"}, "_path = ?", new String[]{path}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
