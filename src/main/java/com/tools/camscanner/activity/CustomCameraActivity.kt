/*
 * Hosts the document capture flow inside a navigation host fragment, and the toolbar title follows
 * the label of the current destination. initialize turns preview mode off and empties the shared
 * captured list, selection, images and paths, so every capture starts with nothing. The global
 * "open_gallery_action" receiver is registered in initialize and removed in onDestroy; when it
 * fires it calls startScanner. Up pops the navigation stack and falls back to Back. Back asks for
 * confirmation when saved image paths exist, and on OK discards them.
 */
package com.tools.camscanner.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.appbar.MaterialToolbar
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.databinding.CustomCameraActivityBinding
import com.tools.camscanner.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import common.AppDirectories
import java.util.Objects

class CustomCameraActivity : BaseActivity() {

    private var appBarConfiguration: AppBarConfiguration? = null
    private var binding: CustomCameraActivityBinding? = null
    /**
     * Result launchers must be registered before the activity starts, so this is done at field
     * initialization; the activity finishes only when the capture succeeds.
     */
    private var takePicture = registerForActivityResult(
        TakePicture()
    ) { isSuccess: Boolean ->
        if (isSuccess) {
            finish()
        }
    }

    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("BroadcastReceiver", "onReceive123456789 : ")
            // Checks the action even though the filter admits only this one, then calls
            // startScanner with 5 and the inherited intentFrom and path.
            if (intent.action == "open_gallery_action")
               startScanner(5, intentFrom, path)
        }
    }

    override fun bindView() {
        binding = CustomCameraActivityBinding.inflate(layoutInflater)
    }

    override fun getView(): View? {
        return binding?.root
    }

    override fun initialize() {
        setUpToolBar2(
            R.id.capture_toolBar,
            resources.getString(R.string.capture_document),
            true
        )

        val toolbar =
            findViewById<MaterialToolbar>(R.id.capture_toolBar)

        AppDirectories.previewMode = false
        // Cleared synchronously, so fragments created after this see an empty captured list.
        pathListSingleton.capturedList?.clear()

        // Registered on the context, not through LocalBroadcastManager, so it must be matched by
        // the unregisterReceiver call in onDestroy.
        registerReceiver(mMessageReceiver, IntentFilter("open_gallery_action"))

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentNavgraph) as NavHostFragment
        val navController = navHostFragment.navController
        // With no top-level destinations, every destination shows the Up arrow. The fallback
        // listener returns false, so navigateUp with nothing to pop reports false.
        val topLevelDestinations = emptySet<Int>()

        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setFallbackOnNavigateUpListener { false }
            .build()

        NavigationUI.setupActionBarWithNavController(
            this,
            navController,
            appBarConfiguration!!
        )

        NavigationUI.setupActionBarWithNavController(
            this,
            navController,
            appBarConfiguration!!
        )

        // Replaces the toolbar title with each destination's label, overriding the title given to
        // setUpToolBar2.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            supportActionBar?.title = destination.label
        }

        binding?.customContent?.adsBanner?.addView(bannerHeader)

        Objects.toString(viewModel)

        pathListSingleton.resetSelection()

        // Images and paths are cleared off the main thread, so they may still hold old entries for
        // a moment after initialize returns.
        lifecycleScope.launch(Dispatchers.IO) {
            pathListSingleton.clearImages()
            pathListSingleton.clearPaths()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(
            this,
            R.id.fragmentNavgraph
        )

        println("CustomCameraActivity.onSupportNavigateUp hi back press ")

        // When the stack cannot pop, Back runs here and then super.onSupportNavigateUp is called
        // as well.
        val navigatedUp = navController.navigateUp()
        if (!navigatedUp) {
            println("CustomCameraActivity.onSupportNavigateUp askdkasjd")

            onBackPressed()
        }
        return navigatedUp || super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // A null or empty result means nothing to lose, so the default Back runs. Otherwise the OK
        // button clears images on IO and finishes, and cancelling keeps the user on this screen.
        val savedImagePaths = pathListSingleton.getSavedImagePaths()
        if (!savedImagePaths.isNullOrEmpty()) {
            showMessageOKCancel(
                resources.getString(com.ironsource.sdk.mediation.R.string.app_name),
                resources.getString(R.string.supported_text),
                DialogInterface.OnClickListener { _, _ ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        pathListSingleton.clearImages()
                    }
                    finish()
                }
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, to match the registration made in initialize.
        unregisterReceiver(mMessageReceiver)
        super.onDestroy()
    }
}
