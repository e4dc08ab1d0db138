package com.tools.qr.activities

import android.view.View
import com.tools.qr.base.BaseActivity

/** The banner of the QR screens, read as the property their initialize() names. */
internal val BaseActivity.bannerAds: View? get() = getBannerAds()
