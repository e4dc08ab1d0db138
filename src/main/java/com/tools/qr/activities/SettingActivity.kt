/*
 * Builds a settings screen whose one saved value is a whole number picked on a wheel. bindView
 * inflates the layout, checks that every required child view exists and stores five of them in a
 * SettingBinding. initialize fills that screen: toolbar, list adapter, wheel start position and
 * banner ad. saveNumberPicker writes the wheel's current item under the "number_picker"
 * preference, both when Done is tapped and on each resume. The binding and preferences fields are
 * null until bindView and initialize run, and every use reaches them through safe calls.
 */
package com.tools.qr.activities

import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.SettingAdapter
import app.listeners.NavigationClickListener
import app.qrcode.PreferenceHolder
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.scanner.pickerlibrary.NumberWheelLayout
import com.tools.qr.base.BaseActivity
import layout.SettingBinding

class SettingActivity : BaseActivity() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Stays null if bindView throws, so every later access goes through safe calls.
     */
    var binding: SettingBinding? = null

    /**
     * Created in initialize; while it is null, saveNumberPicker skips the write.
     */
    var preferences: PreferenceHolder? = null

    /**
     * Looks up the required children in a fixed order and updates id before each lookup, so a
     * failure reports the first missing view. For example, if listView is absent, id holds
     * R.id.listView when the nested checks fall through. camera_setting, cv_setting,
     * tv_camera_header and tv_qr_code are only checked for presence and are not kept.
     */
    override fun bindView() {
        val view = layoutInflater.inflate(R.layout.activity_setting, null, false)
        // Id of the view currently being looked up, reported if it is missing
        var id = R.id.adsBanner
        val adsBanner = ViewBindings.findChildViewById(view, R.id.adsBanner) as LinearLayoutCompat?
        if (adsBanner != null) {
            id = R.id.camera_setting
            if (ViewBindings.findChildViewById(view, R.id.camera_setting) as MaterialCardView? != null) {
                id = R.id.cv_setting
                if (ViewBindings.findChildViewById(view, R.id.cv_setting) as MaterialCardView? != null) {
                    id = R.id.listView
                    val listView = ViewBindings.findChildViewById(view, R.id.listView) as ListView?
                    if (listView != null) {
                        id = R.id.numberpicker
                        val numberPicker = ViewBindings.findChildViewById(view, R.id.numberpicker) as NumberWheelLayout?
                        if (numberPicker != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
                            if (toolbar != null) {
                                id = R.id.tv_camera_header
                                if (ViewBindings.findChildViewById(view, R.id.tv_camera_header) as AppCompatTextView? != null) {
                                    id = R.id.tv_qr_code
                                    if (ViewBindings.findChildViewById(view, R.id.tv_qr_code) as AppCompatTextView? != null) {
                                        // Reached only when all eight lookups succeed; the
                                        // inflated root is cast to ConstraintLayout.
                                        binding = SettingBinding(
                                            view as ConstraintLayout,
                                            adsBanner,
                                            listView,
                                            numberPicker,
                                            toolbar
                                        )
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here with id naming the view that was missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getView(): View? {
        return binding?.root
    }

    override fun initialize() {
        setSupportActionBar(binding?.toolbar)
        binding?.toolbar?.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_home_back)
        binding?.toolbar?.setNavigationOnClickListener(NavigationClickListener(this, 6))
        preferences = PreferenceHolder(this)

        val settingAdapter = SettingAdapter(this)
        binding?.listView?.adapter = settingAdapter
        // The wheel starts at the stored "number_picker" number, or 5 when nothing has been stored
        // yet.
        binding?.numberPicker?.setDefaultItemPosition(preferences?.preferences?.getInt("number_picker", 5)!!)

        binding?.adsBanner?.addView(getBannerAds())
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_setting, menu)
        return true
    }

    /**
     * Done saves the wheel and closes the screen; every item, Done included, is still passed to
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionDone) {
            saveNumberPicker()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reads the text of the wheel item at the current position and parses it as an Int. For
     * example, an item "7" is stored as 7. commit() writes the preference synchronously before the
     * method returns.
     */
    fun saveNumberPicker() {
        binding?.numberPicker?.getWheelView()
        val a: String? =
            binding?.numberPicker?.getWheelView()?.getItem(binding?.numberPicker?.getWheelView()?.currentPosition)
        binding?.numberPicker?.getWheelView()?.setSoundEffectsEnabled(true)
        binding?.numberPicker?.getWheelView()?.isHapticFeedbackEnabled = true
        binding?.numberPicker?.performHapticFeedback(268435456)
        Log.d(
            "SettingActivity",
            "setNumberWheelLayout: " + binding?.numberPicker?.getWheelView()?.currentPosition + " " + binding?.numberPicker?.getWheelView()?.getItem(
                binding?.numberPicker?.getWheelView()?.currentPosition
            ) + " " + a
        )
        preferences?.let {
            it.editor.putInt("number_picker", a!!.toInt())
            it.editor.commit()
        }
    }

    /**
     * Saving on every resume also persists the position the wheel shows when the screen reappears.
     */
    override fun onResume() {
        super.onResume()
        saveNumberPicker()
    }
}
