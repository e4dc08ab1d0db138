package com.ar.galmetix.activity

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ar.galmetix.base.BaseActivity
import com.ar.galmetix.fragment.ArProDetailsFragment
import com.ar.galmetix.fragment.ArProDetailsMeasureFragment
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

/**
 * Hosts one page of the older measure flow, picked by the "page_type" extra: the AR pro plan
 * ("in_app_page"), the measure-mode choice ("select_ar_mode_page") or the preview of the last
 * capture ("capture_image_preview_page").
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
            else -> NavHostFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.capture_preview_container, page).commitNow()
        // The capture preview is the nav graph's preview destination, hosted here as its first page,
        // so that PreviewFragment's buttons find their nav controller.
        (page as? NavHostFragment)?.navController?.run { graph = navInflater.inflate(R.xml.nav_graph).apply { startDestination = R.id.nav_preview_fragment } }
    }
}
