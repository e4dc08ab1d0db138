/*
 * Holds the app's default SharedPreferences and one Editor created at construction; writes made
 * through editor take effect only after apply or commit.
 */
package app.qrcode

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class PreferenceHolder(context: Context) {
    @JvmField
    val  preferences: SharedPreferences
    @JvmField
    val  editor: SharedPreferences.Editor
    init {
        preferences = PreferenceManager.getDefaultSharedPreferences(
            context
        )
        editor = preferences.edit()
    }
}
