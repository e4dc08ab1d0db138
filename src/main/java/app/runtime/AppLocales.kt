package app.runtime

import android.app.LocaleManager
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * The app's own language (AppCompatDelegate.setApplicationLocales of AppCompat 1.6, which this
 * build can't link): from Android 13 the system keeps it for the app; before, the process's
 * default locale and the app's configuration take it.
 */
object AppLocales {
    @JvmStatic
    fun setApplicationLocales(locales: LocaleListCompat) {
        val context = com.tools.camscanner.application.MainApplication.context ?: return
        if (Build.VERSION.SDK_INT >= 33) {
            context.getSystemService(LocaleManager::class.java).applicationLocales =
                LocaleList.forLanguageTags(locales.toLanguageTags())
        } else {
            val locale = locales[0] ?: return
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
    }
}
