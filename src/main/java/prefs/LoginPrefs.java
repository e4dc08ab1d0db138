/*
 * Opens the app's default shared preferences and one editor on them, both created once in the
 * constructor so every write through this object uses the same editor.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The sign-in flag ("is_login") in the app's default preferences.
 */
public final class LoginPrefs {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public LoginPrefs(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }
}
