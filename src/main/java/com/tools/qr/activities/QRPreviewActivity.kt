/*
 * Shows the image whose URI string arrives in the previewImage extra, under a toolbar whose back
 * icon finishes the activity, with the banner ad added below.
 */
package com.tools.qr.activities

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.databinding.ActivityQrPreviewBinding
import com.tools.qr.base.BaseActivity

class QRPreviewActivity : BaseActivity() {

    private var binding: ActivityQrPreviewBinding? = null

    override fun bindView() {
        binding = ActivityQrPreviewBinding.inflate(layoutInflater)
    }

    override fun getView(): View? {
        return binding?.root
    }

    override fun initialize() {
        setSupportActionBar(binding?.mToolbar)
        binding?.mToolbar?.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_home_back)
        binding?.mToolbar?.setNavigationOnClickListener {
            finish()
        }
        val bundle: Bundle? = intent.extras
        // Without extras or without that key, previewImage is null.
        val previewImage: String? = bundle?.getString("previewImage")
        println("QRPreviewActivity.initialize olololl $previewImage")
        // The string is parsed as a URI, so it must be a full URI such as a content or file one,
        // not a bare path.
        binding?.imageView?.setImageURI(Uri.parse(previewImage))
        binding?.adsBanner?.addView(bannerAds)
    }

    companion object{
        private const val DEFAULT_VALUE: Int = 0
    }
}
