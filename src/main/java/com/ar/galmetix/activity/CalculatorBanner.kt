package com.ar.galmetix.activity

import android.view.View
import ads.loader.AdManager
import com.ar.galmetix.base.BaseActivity

/**
 * The rectangle ad that the converter screen puts under its pages.
 */
val BaseActivity.bannerRectangle: View?
    get() = AdManager.getInstance().getNativeRectangle(this)
