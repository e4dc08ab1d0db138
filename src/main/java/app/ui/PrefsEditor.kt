package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.android.ump.UserMessagingPlatform

class PrefsEditor(private val context: Context) {
    @JvmField
    val preferences: SharedPreferences
    @JvmField
    val editor: SharedPreferences.Editor

    init {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // One editor is shared for this object's lifetime. Edits persist only after apply or
        // commit.
        this.editor = preferences.edit()
    }

    /** The install referrer saved by the engine, "NA" before it arrives. */
    fun getReferrer(): String = preferences.getString("key_referrerId_3", "NA") ?: "NA"

    /** The id the engine reports this install under. */
    fun getAdvertisingId(): String = preferences.getString("key_unique_id", "NA") ?: "NA"

    /** Whether the ad consent allows ad requests. */
    fun canRequestAds(): Boolean = UserMessagingPlatform.getConsentInformation(context).canRequestAds()
}
