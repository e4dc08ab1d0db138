package com.ar.galmetix.activity

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ar.galmetix.base.BaseActivity
import com.ar.galmetix.fragment.ArProDetailsFragment
import com.ar.galmetix.fragment.ArProDetailsMeasureFragment
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

/**
 * Hosts one page of the older measure flow, picked by the "page_type" extra: the AR pro plan
 * ("in_app_page") or the measure-mode choice ("select_ar_mode_page"); the preview of the last
 * capture ("capture_image_preview_page") is handed to the main screen.
 */
class CapturePreviewActivity : BaseActivity() {
    private var container: FrameLayout? = null

    override fun bindView() {
        container = layoutInflater.inflate(R.layout.activity_capture_preview, null, false) as FrameLayout
    }

    override fun getView(): View? = container

    override fun initialize() {
        val page: Fragment = when (intent.getStringExtra("page_type")) {
            "in_app_page" -> ArProDetailsFragment()
            "select_ar_mode_page" -> ArProDetailsMeasureFragment()
            else -> {
                // The capture preview is MainActivity's preview destination (its buttons go back to
                // MainActivity's dashboard and Unity), so the main screen opens it.
                startActivity(Intent(this, MainActivity::class.java).putExtra("click_value", "KEY_CAPTURE_PREVIEW_PAGE"))
                finish()
                return
            }
        }
        supportFragmentManager.beginTransaction().replace(R.id.capture_preview_container, page).commit()
    }
}
