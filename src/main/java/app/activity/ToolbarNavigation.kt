package app.activity

import android.view.View
import com.tools.camscanner.base.BaseActivity

/** The navigation click of a screen's toolbar (set up by setUpToolBar2): leaves the screen. */
fun BaseActivity.onToolbar2NavigationClick(title: String, v: View?) = onBackPressed()
