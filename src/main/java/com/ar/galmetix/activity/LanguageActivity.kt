/*
 * Shows a list of thirteen language names. When one is picked, it logs an analytics event, stores
 * the choice's position, switches the application locale and restarts the app from SplashActivity.
 * bindView inflates the layout and builds the ListToolbarBinding that initialize later reads to
 * set up the toolbar, banner and list, so bindView must run first or every binding?. call does
 * nothing. LanguageAdapter receives the activity as its IndexResultCallback and reports the chosen
 * row to onResult. That position must line up with the label array order and with the when
 * branches that map it to a language tag.
 */
package com.ar.galmetix.activity

import android.content.Intent
import android.view.View
import app.runtime.AppLocales as AppCompatDelegate
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.measure.callback.IndexResultCallback
import app.ui.DividerItemDecoration
import app.ui.PrefsEditor
import app.ui.binding.ListToolbarBinding
import adapter.LanguageAdapter
import app.listeners.MenuClickListener
import com.ar.galmetix.base.BaseActivity
import com.ar.galmetix.model.Index
import com.google.android.material.appbar.MaterialToolbar
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import analytics.AnalyticsLogger

class LanguageActivity : BaseActivity(), IndexResultCallback {
    /**
     * Null until bindView succeeds; initialize and getView read it only through safe calls.
     */
    private var binding: ListToolbarBinding? = null
    /**
     * Created in initialize; onResult writes the chosen position through it only when it is
     * non-null.
     */
    private var preferences: PrefsEditor? = null

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    /**
     * Returns the inflated root once bindView has run, or null before that.
     */
    override fun getView(): View? = binding?.rootView

    override fun bindView() {
        // The layout is inflated without a parent, and each required child is looked up by ID;
        // ViewBindings.findChildViewById searches only the children and returns null when the ID
        // is absent, so any missing view ends in a NullPointerException naming that resource and
        // no binding is set.
        val v = layoutInflater.inflate(R.layout.activity_language, null, false)
        val banner = ViewBindings.findChildViewById(v, R.id.adsBanner) as LinearLayoutCompat?
        if (banner != null) {
            val recyclerView = ViewBindings.findChildViewById(v, R.id.mRecyclerView) as RecyclerView?
            if (recyclerView != null) {
                val toolbar = ViewBindings.findChildViewById(v, com.applovin.mediation.adapters.facebook.R.id.toolbar) as MaterialToolbar?
                if (toolbar != null) {
                    // Reached only when all three children exist; the root itself is cast to
                    // ConstraintLayout, so a layout with a different root type fails here with a
                    // ClassCastException.
                    binding = ListToolbarBinding(v as ConstraintLayout, banner, recyclerView, toolbar)
                    return
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(com.applovin.mediation.adapters.facebook.R.id.toolbar)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.mRecyclerView)))
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.adsBanner)))
        }
    }

    override fun initialize() {
        // The bound toolbar becomes the support action bar first, and then gets the back drawable
        // and a MenuClickListener for its navigation button.
        setSupportActionBar(binding?.toolbar)
        binding?.toolbar?.apply {
            navigationIcon = ContextCompat.getDrawable(
                this@LanguageActivity, R.drawable.ic_home_back
            )
        }
        binding?.toolbar?.setNavigationOnClickListener(MenuClickListener(this@LanguageActivity, 0))
        binding?.contentLayout?.addView(getBanner())
        // Preferences are created here, so a selection reported before initialize has run would
        // not be stored.
        preferences = PrefsEditor(this@LanguageActivity)
        binding?.list?.layoutManager = LinearLayoutManager(
            this@LanguageActivity,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding?.list?.addItemDecoration(DividerItemDecoration(this@LanguageActivity))
        // The adapter gets the activity both as context and as the result callback; the array
        // order here defines the positions that onResult maps to language tags, so any reordering
        // must be mirrored in onResult's own array and its when branches.
        binding?.list?.adapter = LanguageAdapter(
            this@LanguageActivity,
            arrayOf(
                "English(US)", "Arabic", "French", "German", "Hindi", "Italian", "Japanese", "Korean",
                "Portuguese", "Russian", "Spanish", "Thai", "Turkish"
            ),
            this@LanguageActivity
        )
    }

    /**
     * Runs when a row is chosen. The position selects both the event label and the locale tag: for
     * example, position 2 logs AR_Language_French and applies the tag fr. The label and index
     * arguments are not read.
     */
    override fun onResult(position: Int, label: String?, index: Index?) {
        // Position must be within 0..12, because indexing this thirteen-name array with any other
        // value throws before the preference write or locale change.
        AnalyticsLogger.logEvent(
            this@LanguageActivity,
            "AR_Language_".plus(
                arrayOf(
                    "English(US)", "Arabic", "French", "German", "Hindi", "Italian", "Japanese",
                    "Korean", "Portuguese", "Russian", "Spanish", "Thai", "Turkish"
                )[position]
            )
        )
        preferences?.let {
            // Stores the raw list position under KEY_COUNTRY_POS rather than the language tag, so
            // any reader of that key depends on the same list order.
            it.editor.putInt("KEY_COUNTRY_POS", position)
            it.editor.apply()
        }
        // Each branch builds a single-tag LocaleListCompat and passes it to
        // AppCompatDelegate.setApplicationLocales; the else branch uses en.
        when (position) {
            0 -> {
                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("en")
                AppCompatDelegate.setApplicationLocales(appLocale)
            }
            1 -> {
                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("ar")
                AppCompatDelegate.setApplicationLocales(appLocale)
            }
            2 -> {
                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("fr")
                AppCompatDelegate.setApplicationLocales(appLocale)
            }
            3 -> {
                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("de")
                AppCompatDelegate.setApplicationLocales(appLocale)
            }
            4 -> {
                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("hi")
                AppCompatDelegate.setApplicationLocales(appLocale)
            }
            5 -> {
                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("it")
                AppCompatDelegate.setApplicationLocales(appLocale)
            }
            6 -> {
                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("ja")
                AppCompatDelegate.setApplicationLocales(appLocale)
            }
            7 -> {
                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("ko")
                AppCompatDelegate.setApplicationLocales(appLocale)
            }
            8 -> {
                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("pt")
                AppCompatDelegate.setApplicationLocales(appLocale)
            }
            9 -> {
                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("ru")
                AppCompatDelegate.setApplicationLocales(appLocale)
            }
            10 -> {
                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("es")
                AppCompatDelegate.setApplicationLocales(appLocale)
            }
            11 -> {
                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("th")
                AppCompatDelegate.setApplicationLocales(appLocale)
            }
            12 -> {
                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("tr")
                AppCompatDelegate.setApplicationLocales(appLocale)
            }
            else -> {
                val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("en")
                AppCompatDelegate.setApplicationLocales(appLocale)
            }
        }
        // This activity finishes, and SplashActivity starts with NEW_TASK and CLEAR_TASK, which
        // clears the existing task so the app is rebuilt from the splash screen.
        finish()
        val i = Intent(this@LanguageActivity, SplashActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(i)
    }
}
