package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class PrefsEditor(context: Context) {
    val preferences: SharedPreferences
    val editor: SharedPreferences.Editor

    init {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // One editor is shared for this object's lifetime. Edits persist only after apply or
        // commit.
        this.editor = preferences.edit()
    }
}
