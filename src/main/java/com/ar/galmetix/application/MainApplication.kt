/*
 * Application entry point that extends the shared camscanner application. It applies the saved day
 * or night theme before any screen opens, then starts WorkManager by hand with a configuration
 * that logs at INFO and above.
 */
package com.ar.galmetix.application

import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import androidx.work.WorkManager

class MainApplication : com.tools.camscanner.application.MainApplication() {
    override fun onCreate() {
        super.onCreate()
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = prefs.edit()

        // A missing KEY_CHECK_THEME reads as false, so light mode is the default.
        if (prefs.getBoolean("KEY_CHECK_THEME", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        val configuration: Configuration = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()
        WorkManager.initialize(this, configuration)
    }

}
