/*
 * Runs a CameraX document-capture screen. It builds a view binding by hand, checks camera
 * permissions and then starts the camera through a ProcessCameraProvider future. The mode options,
 * auto/manual toggles, shutter, flash and lens flip are wired to listener objects that receive
 * this fragment and call back into its public fields and methods. On each resume it re-attaches
 * the view-model observers and reads CapturedImageStore to show the newest thumbnail and the image
 * count. Save prepares the store on an IO coroutine, then openEditPage opens the cropping screen
 * on the main thread and finishes the host activity; onCreateView must set binding before
 * onViewCreated and onResume can use it.
 */
package com.tools.camscanner.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.squareup.picasso.Picasso
import com.tools.camscanner.activity.CustomCameraActivity
import com.tools.camscanner.cropper.ui.CroppingActivityV3
import app.activity.BaseFragment
import app.activity.DialogPositiveListener
import app.activity.DialogNegativeListener
import capture.AutoClickTask
import app.capture.CameraClickListener
import app.capture.CaptureModeHandler
import app.capture.CameraModeObserver
import app.capture.takePhotoCoroutine
import app.calculator.ClickDispatcher
import app.calculator.ActionClickListener
import app.calculator.ClickListener
import app.calculator.ToolbarClickListener
import camera.CameraProviderListener
import listeners.AutoSelectClickListener
import app.listeners.NavigationClickListener
import app.listeners.DialogClickListener
import app.listeners.DialogClickListener2
import app.listeners.FlowClickListener
import app.camera.ui.PopupClickListener
import app.camera.ui.MenuClickListener
import app.camera.ui.MultiActionClickListener
import app.layout.CameraLayoutBinding
import app.ui.PrefsEditor
import store.CapturedImageStore
import common.AppDirectories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class CustomCameraFragment : BaseFragment(R.layout.custom_camera_fragment) {

    @JvmField
    var binding: CameraLayoutBinding? = null
    var imageCapture: ImageCapture? = null
    var photoUri: Uri? = null
    /**
     * FlashToggleListener reads this to switch the torch; while it is null, flash changes from the
     * view model are ignored.
     */
    var cameraControl: CameraControl? = null
    /**
     * Compared case-sensitively with the "multiple" string in onPrepareOptionsMenu; a null value
     * counts as not equal, so Save stays hidden.
     */
    var captureMode: String? = null
    var previewUseCase: Preview? = null
    @JvmField
    var flashOnValue: Boolean = true
    /**
     * Set true in onResume when captured images exist and set false in openEditPage; together with
     * captureMode it decides whether Save is visible.
     */
    var isMultiMode: Boolean = false
    var autoClickEnabled = true
    /**
     * Cancelled and cleared in onDestroyView and stopAutoClick; stopAutoClick does nothing at all
     * while this is null.
     */
    var autoClickTimer: CountDownTimer? = null
    /**
     * Created in onViewCreated, which runs before onResume reads the delay from it.
     */
    var appPreferences: PrefsEditor? = null
    /**
     * Delay in seconds, read in onResume from "number_picker" with a default of 5; startAutoClick
     * turns it into milliseconds. It stays null if appPreferences is null, and then no auto-click
     * task is posted.
     */
    var autoClickDelay: Int? = null
    var cameraListener: ImageCapture.OutputFileOptions? = null
    /**
     * Set in onViewCreated to an app-named folder in the first external media directory, or to the
     * internal files directory when that folder does not exist.
     */
    var saveDirectory: File? = null
    /**
     * Read from the launching intent's "isFromAutoClick" extra; when true, onViewCreated starts
     * auto-click once the listeners are wired.
     */
    var isFromAutoClick = false
    /**
     * Starts on the back camera; onSecondaryActionClick switches it before it starts the camera
     * again.
     */
    var lensFacing = CameraSelector.LENS_FACING_BACK

    /** The camera permission prompt's buttons. */
    interface CameraDialogHandler : BaseFragment.CameraDialogCallback

    /**
     * ZERO is the index passed to the single-mode and thumbnail listeners.
     */
    companion object {
        const val ZERO = 0
        /**
         * Reads the image count from CapturedImageStore only when the activity's pathListSingleton
         * is non-null. With at least one image it leaves multi mode, opens CroppingActivityV3,
         * shows the full-screen ad and finishes the host activity; with zero images it only logs.
         * It is called on the main thread after the store has been prepared.
         */
        @JvmStatic
        fun openEditPage(customCameraFragment: CustomCameraFragment) {
            val pathList = (customCameraFragment.activity as CustomCameraActivity).pathListSingleton
            val bSize = pathList?.let {
                CapturedImageStore.imageList?.size ?: 0
            }

            if (bSize!! > 0) {
                // Cleared before leaving, so a later onPrepareOptionsMenu on this fragment hides
                // Save.
                customCameraFragment.isMultiMode = false
                println("CustomCameraFragment.openEditPageToEditMultiImages ${CapturedImageStore.imageList?.size ?: 0}")
                customCameraFragment.startActivity(
                    Intent(customCameraFragment.activity, CroppingActivityV3::class.java)
                )
                (customCameraFragment.activity as CustomCameraActivity).showFullAds()
                // Finishing the host removes this camera screen from the back stack, so going back
                // from cropping does not return here.
                customCameraFragment.activity?.finish()
            } else {
                println("CustomCameraFragment.openEditPageToEditMultiImages 12345 ${CapturedImageStore.imageList?.size ?: 0}")
            }
        }

         /**
          * Styles one side of a two-way toggle: the selected view gets auto_bg_selected and the
          * other gets transparent, and the text is white in both cases. Callers always pass true
          * for one of auto/manual and false for the other.
          */
         @JvmStatic
         fun styleSelectableText(view: MaterialTextView, select: Boolean) {
            val context = view.context
            if (select) {
                view.background = ContextCompat.getDrawable(context, R.drawable.auto_bg_selected)
            } else {
                view.background = ContextCompat.getDrawable(context, R.drawable.transparent)
            }
            view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        }

         /**
          * Used for all three mode options; the flag marks the selected one. Selected shows
          * the indicator and a light blue title, the others hide it and get a white title. layout
          * only supplies the context.
          */
         @JvmStatic
         fun styleOption(layout: LinearLayout, isSingle: Boolean, selectedIndicator: ShapeableImageView, titleView: MaterialTextView) {
            if (isSingle) {
                selectedIndicator.visibility = View.VISIBLE
                titleView.setTextColor(ContextCompat.getColor(layout.context, R.color.light_blue))
            } else {
                selectedIndicator.visibility = View.GONE
                titleView.setTextColor(ContextCompat.getColor(layout.context, R.color.white))
            }
        }
    }

    /**
     * setHasOptionsMenu lets this fragment add items and handle menu clicks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Both the view model and CapturedImageStore.selectionMode start with the "multiple"
        // capture status, so the store's mode is set before any image is taken.
        viewModel.setCaptureStatus(resources.getString(R.string.multiple))
        val captureStatus = resources.getString(R.string.multiple)
        Log.d("aaaaaaddd", "setCaptureStatus: $captureStatus")
        CapturedImageStore.selectionMode = captureStatus
    }

    /**
     * Done and Gallery are always hidden here; Save's visibility is decided again in
     * onPrepareOptionsMenu each time the menu is invalidated.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.view_capture_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.actionDone).isVisible = false
        menu.findItem(R.id.actionGallery).isVisible = false
    }

    /**
     * Inflates the layout without a parent and looks up each required view by ID. A missing view
     * throws a NullPointerException that names the resource, so a layout change fails at once
     * instead of leaving null views in the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container passed in are not used; the fragment's own layoutInflater
        // inflates a detached view that the fragment framework attaches later.
        val inflate = layoutInflater.inflate(R.layout.custom_camera_fragment, null, false)
        val autoClickProgress =
            inflate.findViewById<CircularProgressIndicator>(R.id.autoClickProgress)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(
                            R.id.autoClickProgress
                        )
                    }"
                )
        val autoSelectText = inflate.findViewById<MaterialTextView>(R.id.auto_select)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.auto_select
                    )
                }"
            )
        // Only checked for presence; this view is not stored in the binding.
        inflate.findViewById<ConstraintLayout>(R.id.autom_manual_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.autom_manual_layout
                    )
                }"
            )
        val blurView = inflate.findViewById<View>(R.id.blur_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.blur_view
                    )
                }"
            )
        // Only checked for presence, like the other unnamed lookups.
        inflate.findViewById<RelativeLayout>(R.id.bottomNavigation)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.bottomNavigation
                    )
                }"
            )
        val camFlip = inflate.findViewById<ImageView>(R.id.camFlip)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.camFlip
                    )
                }"
            )
        val cameraClick = inflate.findViewById<ConstraintLayout>(R.id.cameraClick)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.cameraClick
                    )
                }"
            )
        val cameraFrameInside = inflate.findViewById<View>(R.id.cameraFrameInside)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.cameraFrameInside
                    )
                }"
            )
        val cameraPreview = inflate.findViewById<PreviewView>(R.id.cameraPreview)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.cameraPreview
                    )
                }"
            )
        val flashlight = inflate.findViewById<ShapeableImageView>(R.id.flashlight)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.flashlight
                    )
                }"
            )
        val history = inflate.findViewById<AppCompatImageView>(R.id.history)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.history
                    )
                }"
            )
        val mToolBar = inflate.findViewById<MaterialToolbar>(R.id.mToolBar)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.mToolBar
                    )
                }"
            )
        val manualSelect = inflate.findViewById<MaterialTextView>(R.id.manual_select)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.manual_select
                    )
                }"
            )
        val mulitImagesLayout = inflate.findViewById<RelativeLayout>(R.id.mulitImagesLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.mulitImagesLayout
                    )
                }"
            )
        val multipleCaptureImages = inflate.findViewById<ShapeableImageView>(R.id.multipleCaptureImages)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.multipleCaptureImages
                    )
                }"
            )
        val multipleDot = inflate.findViewById<ShapeableImageView>(R.id.multiple_dot)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.multiple_dot
                    )
                }"
            )
        val multipleLayout = inflate.findViewById<LinearLayout>(R.id.multiple_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.multiple_layout
                    )
                }"
            )
        val multipleText = inflate.findViewById<MaterialTextView>(R.id.multiple_text)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.multiple_text
                    )
                }"
            )
        val multiCaptureItemCount = inflate.findViewById<MaterialTextView>(R.id.mutliCaptureItemCount)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.mutliCaptureItemCount
                    )
                }"
            )
        val openGallery = inflate.findViewById<ShapeableImageView>(R.id.openGallery)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.openGallery
                    )
                }"
            )
        // Checked for presence only; nothing else here uses it.
        inflate.findViewById<LinearLayout>(R.id.page_selection_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.page_selection_layout
                    )
                }"
            )
        val qrcodeDot = inflate.findViewById<ShapeableImageView>(R.id.qrcode_dot)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.qrcode_dot
                    )
                }"
            )
        val qrcodeLayout = inflate.findViewById<LinearLayout>(R.id.qrcode_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.qrcode_layout
                    )
                }"
            )
        val qrcodeText = inflate.findViewById<MaterialTextView>(R.id.qrcode_text)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.qrcode_text
                    )
                }"
            )
        val setting = inflate.findViewById<AppCompatImageView>(R.id.setting)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.setting
                    )
                }"
            )
        val singleDot = inflate.findViewById<ShapeableImageView>(R.id.single_dot)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.single_dot
                    )
                }"
            )
        val singleLayout = inflate.findViewById<LinearLayout>(R.id.single_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.single_layout
                    )
                }"
            )
        val singleText = inflate.findViewById<MaterialTextView>(R.id.single_text)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.single_text
                    )
                }"
            )
        val viewTimerCount = inflate.findViewById<MaterialTextView>(R.id.viewTimerCount)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.viewTimerCount
                    )
                }"
            )
        // The root is cast to LinearLayout, so a different root type in the layout throws
        // ClassCastException. The arguments are positional, so their order has to follow
        // CameraLayoutBinding's constructor.
        binding = CameraLayoutBinding(
            inflate as LinearLayout,
            autoClickProgress,
            autoSelectText,
            blurView,
            camFlip,
            cameraClick,
            cameraFrameInside,
            cameraPreview,
            flashlight,
            history,
            mToolBar,
            manualSelect,
            mulitImagesLayout,
            multipleCaptureImages,
            multipleDot,
            multipleLayout,
            multipleText,
            multiCaptureItemCount,
            openGallery,
            qrcodeDot,
            qrcodeLayout,
            qrcodeText,
            setting,
            singleDot,
            singleLayout,
            singleText,
            viewTimerCount
        )
        return inflate
    }

    /**
     * Cancelling the timer here keeps it from firing against a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        autoClickTimer?.cancel()
        autoClickTimer = null
    }

    /**
     * Save launches work and returns true at once, before the images are ready. Home is consumed
     * with only a log, so no further handler sees it. Other items return false so the activity or
     * other fragments can handle them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionSave -> {
                println("CustomCameraFragment.onOptionsItemSelected ${CapturedImageStore.imageList?.size ?: 0}")
                // lifecycleScope cancels this coroutine if the fragment is destroyed before
                // preparation finishes.
                lifecycleScope.launch(Dispatchers.IO) {
                    // await suspends until prepareImages has finished on IO, so openEditPage never
                    // counts a half-prepared store.
                    async {
                        CapturedImageStore.prepareImages()
                    }.await()

                    // Starting activities and finishing the host are UI work, so this step
                    // switches back to the main thread.
                    withContext(Dispatchers.Main) {
                        openEditPage(this@CustomCameraFragment)
                    }
                }
                // This log runs right after the launch, so it usually shows the count from before
                // preparation.
                println("CustomCameraFragment.onOptionsItemSelected 2121 ${CapturedImageStore.imageList?.size ?: 0}")
                true
            }

            android.R.id.home -> {
                println("CustomCameraFragment.onOptionsItemSelected gahsjahs")
                true
            }

            else -> false
        }
    }

    /**
     * Save is visible only when captureMode matches the "multiple" string exactly and isMultiMode
     * is true. For example, a "multiple" mode with no captured images leaves isMultiMode false and
     * hides Save.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.actionSave).setVisible(
            captureMode.equals(
                getString(R.string.multiple), false
            ) && isMultiMode == true
        )
    }

    /**
     * Only request code 104, the one used in onViewCreated and the rationale dialog, is handled.
     * The grant state is read again through hasCameraPermissions instead of from grantResults.
     * When the permissions are still missing, the rationale uses the permission array that matches
     * the API level.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        Log.d("Hello A11", "onRequestPermissionsResult: 12345678")
        if (requestCode == 104) {
            if (hasCameraPermissions()) {
                startCamera()
            } else {
                Log.d("Hello A11", "onRequestPermissionsResult: ")
                if (Build.VERSION.SDK_INT >= 33) {
                    showPermissionRationale(AppDirectories.PERMISSIONS_API_33)
                } else {
                    showPermissionRationale(AppDirectories.PERMISSIONS)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a delay changed in settings takes effect the next time
        // auto-click starts.
        autoClickDelay = appPreferences?.preferences?.getInt("number_picker", 5)

        // Shows manual as selected on each resume; only the styling changes here, not the
        // auto-click state.
        binding?.let { b1 ->
            b1.autoSelect?.let { autoSelectText ->
                styleSelectableText(autoSelectText, false)
            }
            b1.manualSelect?.let { manualSelectText ->
                styleSelectableText(manualSelectText, true)
            }
        }
        // The previous resume's observers are removed first, so each handler runs once per change.
        viewModel.captureMode.removeObservers(viewLifecycleOwner)
        viewModel.cameraMode.removeObservers(viewLifecycleOwner)
        viewModel.flash.removeObservers(viewLifecycleOwner)
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the fragment lives on.
        viewModel.captureMode.observe(viewLifecycleOwner, Observer(CaptureModeHandler(this)))
        viewModel.cameraMode.observe(viewLifecycleOwner, Observer(CameraModeObserver(this)))
        viewModel.flash.observe(viewLifecycleOwner, Observer(FlashToggleListener(this)))
        // pathList is null when the activity has no pathListSingleton, and then no thumbnail is
        // shown.
        val pathList = (activity as CustomCameraActivity).pathListSingleton?.let {
            CapturedImageStore.getImages()
        }
        binding?.apply {
            // An empty list leaves the thumbnail layout and gallery button as they already are.
            pathList?.size?.let {
                if (it > 0) {
                    // Show the thumbnail image layout when there are captured images.
                    mulitImagesLayout.visibility = View.VISIBLE
                    // invalidateOptionsMenu makes onPrepareOptionsMenu run again, so Save can
                    // appear now that isMultiMode is true.
                    isMultiMode = true
                    activity?.invalidateOptionsMenu()

                    // The gallery button is hidden while the thumbnail stack is shown in its
                    // place.
                    openGallery.visibility = View.GONE

                    val imageLength = pathList.size.toString()
                    mutliCaptureItemCount.text = imageLength

                    // Load and display the thumbnail image of the last captured image.
                    val lastImagePath = pathList[it - 1]
                    Picasso.get()
                        .load(lastImagePath) // Load the last image
                        .into(multipleCaptureImages) // Set it to your ImageView
                }
            }
        }
    }

    /**
     * Sets up the toolbar, the permission check or camera start, the preferences, the save folder,
     * the listeners and the initial mode styling, in that order, and starts auto-click last if the
     * intent asks for it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mTitle = activity?.resources?.getString(R.string.capture_document)
        val appCompatActivity = (activity as AppCompatActivity)
        binding?.mToolBar?.setNavigationOnClickListener(
            DialogClickListener2(
                appCompatActivity,
                3
            )
        )
        // The toolbar becomes the support action bar so the title and the menu apply to it; it is
        // hidden right after, so they show only if it is shown again.
        appCompatActivity.setSupportActionBar(binding?.mToolBar)
        appCompatActivity.supportActionBar?.title = mTitle
        Log.d("Hello A11", "setUpToolBar: true")

        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        appCompatActivity.supportActionBar?.hide()
        binding?.mToolBar?.setNavigationOnClickListener(
            ClickDispatcher(
                appCompatActivity,
                3
            )
        )

        // The fragment must be attached here, because the !! throws without an activity; a missing
        // extra reads as false.
        isFromAutoClick = activity?.intent?.getBooleanExtra("isFromAutoClick", false)!!
        binding?.setting?.setOnClickListener(NavigationClickListener(this, 3))

        binding?.history?.setOnClickListener(DialogClickListener(this, 2))

        // Starts the camera when the permissions are already granted; otherwise it requests them
        // with code 104, which onRequestPermissionsResult matches.
        if (hasCameraPermissions()) {
            startCamera()
        } else {
            if (Build.VERSION.SDK_INT >= 33) {
                activity?.let { ActivityCompat.requestPermissions(it, AppDirectories.PERMISSIONS_API_33, 104) }
            } else {
                activity?.let { ActivityCompat.requestPermissions(it, AppDirectories.PERMISSIONS, 104) }
            }
        }
        binding?.camFlip?.setOnClickListener(FlowClickListener(this, 4))

        // The auto_scan_click flag is reset to false each time the view is created; startAutoClick
        // sets it back to true.
        appPreferences = PrefsEditor(requireContext()).also { it.editor.putBoolean("auto_scan_click", false).apply() }
        // mkdirs's result is ignored; whether the folder exists is checked on the next step.
        val appSpecificDir = activity?.externalMediaDirs?.firstOrNull()?.let { dir ->
            File(dir, resources.getString(R.string.app_name)).apply {
                mkdirs()
            }
        }
        // Falls back to the internal files directory; the !! throws only if that is null as well.
        saveDirectory =
            (if (appSpecificDir?.exists() == true) appSpecificDir else activity?.filesDir)!!
        binding?.apply {
            val display = cameraPreview?.display
            val outMetrics = DisplayMetrics()
            display?.getRealMetrics(outMetrics)

            cameraClick?.setOnClickListener(ActionClickListener(this@CustomCameraFragment, 3))

            openGallery.setOnClickListener(ClickListener(this@CustomCameraFragment, 2))
            flashlight?.setOnClickListener(ToolbarClickListener(this@CustomCameraFragment, 3))

            autoSelect?.setOnClickListener(AutoSelectClickListener(this@CustomCameraFragment, 4))
            manualSelect.setOnClickListener(PopupClickListener(1, this@CustomCameraFragment, this))

            styleOption(
                singleLayout,
                true,
                singleDot,
                singleText
            )
            styleOption(
                multipleLayout,
                false,
                multipleDot,
                multipleText
            )
            styleOption(
                qrcodeLayout,
                false,
                qrcodeDot,
                qrcodeText
            )


            // The fully qualified name picks the app.capture listener; the imported app.camera.ui
            // class of the same simple name is used for the QR code option below.
            singleLayout.setOnClickListener(
                app.capture.MultiActionClickListener(
                    ZERO,
                    this@CustomCameraFragment,
                    this
                )
            )
            multipleLayout.setOnClickListener(MenuClickListener(1, this@CustomCameraFragment, this))
            qrcodeLayout.setOnClickListener(
                MultiActionClickListener(
                    2,
                    this@CustomCameraFragment,
                    this
                )
            )
            mulitImagesLayout?.setOnClickListener(CameraClickListener(this@CustomCameraFragment, ZERO))
        }

        // Started after all listeners are attached, so startAutoClick can disable controls that
        // already have handlers.
        if (isFromAutoClick) {
            startAutoClick()
        }
    }

    /**
     * Uses the permission list for the running API level, and every entry must be granted. Without
     * a context each check yields false, so the result is false; an empty list would give true,
     * because all() on no items is true.
     */
    fun hasCameraPermissions(): Boolean {
        val permissions =
            if (Build.VERSION.SDK_INT >= 33) AppDirectories.PERMISSIONS_API_33 else AppDirectories.PERMISSIONS
        return permissions.all {
            context?.let { ctx ->
                ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED
            } ?: false
        }
    }




    /**
     * Disables the mode, toggle, shutter and flip controls, posts AutoClickTask on the main looper
     * after the delay, shows auto as selected, saves auto_scan_click as true, tells the view
     * model, and refreshes the menu. If autoClickDelay is null, the UI still switches but no task
     * is posted. updateView reverses these steps.
     */
    fun startAutoClick() {
        binding?.let { binding ->

            binding.autoSelect?.isClickable = false
            binding.autoSelect?.isFocusable = false

            binding.manualSelect?.isClickable = false
            binding.manualSelect?.isFocusable = false

            // The mode layouts and buttons only lose clickability; their focusability is not
            // touched, so updateView only restores clickability for them.
            binding.singleLayout.isClickable = false
            binding.multipleLayout.isClickable = false
            binding.qrcodeLayout.isClickable = false
            binding.cameraClick.isClickable = false
            binding.camFlip.isClickable = false

            autoClickDelay?.let {
                // Seconds to milliseconds: the default delay of 5 gives 5000 ms.
                val milli = it.times(1000).toLong()
                Handler(Looper.getMainLooper()).postDelayed(AutoClickTask(), milli)
            }

            binding.autoSelect?.let { autoSelectText ->
                styleSelectableText(autoSelectText, true)
            }
            binding.manualSelect.let { manualSelectText ->
                styleSelectableText(manualSelectText, false)
            }

            appPreferences?.editor?.putBoolean("auto_scan_click", true)?.apply()
            viewModel.setAutoClick(true)
            activity?.invalidateOptionsMenu()

        }
    }

    /**
     * Observer for the view model's flash value; it passes the value to enableTorch and does
     * nothing while cameraControl is null. The future returned by enableTorch is not checked.
     */
    class FlashToggleListener(private val fragment: CustomCameraFragment) :
        (Boolean) -> Unit {
        override fun invoke(flash: Boolean) {
            fragment.cameraControl?.enableTorch(flash)
        }
    }


    /**
     * When no permission in the list needs a rationale, which is also the case once the user has
     * chosen not to be asked again, the "don't ask" header is shown; otherwise the normal header
     * is shown. The activity!! call throws if the fragment is detached.
     */
    fun showPermissionRationale(b: Array<String>) {
        val ask = if (b.none { ActivityCompat.shouldShowRequestPermissionRationale(activity!!, it) }) {
            resources.getString(R.string.dont_ask_permission_header)
        } else {
            resources.getString(R.string.permission_header)
        }
        val sc = object : CameraDialogHandler {
            // onPositive closes the prompt and finishes the host activity.
            override fun onPositive(di: DialogInterface?) {
                di?.dismiss()
                activity?.let {
                    it.finish()
                }
            }

            // The rationale check runs again at click time. If no permission needs a rationale,
            // the app's system settings page opens so the user can grant access there; otherwise
            // the permissions are requested again, but only while some are still missing.
            override fun onNegative(di: DialogInterface?) {
                if (b.none { ActivityCompat.shouldShowRequestPermissionRationale(activity!!, it) }
                ) {
                    startActivity(
                        Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // A "package" URI with this app's package name selects the app's own
                            // details page in system settings.
                            data = Uri.fromParts("package", activity?.packageName, null)
                        }
                    )
                } else {
                    if (!hasCameraPermissions()) {
                        activity?.let {
                            ActivityCompat.requestPermissions(
                                it,
                                b,
                                104
                            )
                        }
                    }
                }
                di?.dismiss()
            }
        }
        // setCancelable(true) with setCanceledOnTouchOutside(false) lets the back key dismiss the
        // prompt, while a tap outside does not.
        val dialog: Dialog =
            AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage("" + ask)
                .setCancelable(true)
                .setPositiveButton(
                    "Grant",
                    DialogPositiveListener(sc)
                )
                .setNegativeButton(
                    "Deny",
                    DialogNegativeListener(sc)
                ).create()
        // If show fails, for example when the activity window is already gone, the exception is
        // printed and no prompt appears.
        try {
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Gets the ProcessCameraProvider future and runs CameraProviderListener on the main executor
     * once it completes. Nothing happens without an activity, and the listener is not added if the
     * context is gone.
     */
    fun startCamera() {
        val activity = activity
        val future = if (activity != null) {
            ProcessCameraProvider.getInstance(activity)
        } else {
            null
        }
        if (future != null) {
            val listener = CameraProviderListener(1, future, this)
            val context = context ?: return
            future.addListener(listener, ContextCompat.getMainExecutor(context))
        }
    }


    /** The shutter: takes one picture. */
    fun onPrimaryActionClick() = takePhotoCoroutine(this)

    /**
     * Flips between the back and front camera and binds the use cases again.
     */
    fun onSecondaryActionClick() {
        // Toggles the lens: BACK becomes FRONT and any other value becomes BACK; startCamera then
        // sets up the camera again.
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
        startCamera()
    }

    /**
     * Returns early when no timer exists, so the timer text and progress indicator are hidden only
     * when a timer was running.
     */
    fun stopAutoClick() {
        Log.d("checkCount", "stopAutoClick: ")
        if (autoClickTimer == null) return
        autoClickTimer?.cancel()
        autoClickTimer = null
        binding?.apply {
            viewTimerCount.visibility = View.GONE
            viewTimerCount.clearAnimation()
            autoClickProgress.hide()
        }

    }

    /**
     * Undoes startAutoClick: shows manual as selected, sets the view model's auto-click to false,
     * refreshes the menu, stops any timer and makes the disabled controls clickable again. The
     * toggles regain focusability as well, matching what startAutoClick removed.
     */
    fun updateView() {
        Log.d("checkCount", "updatedView: ")
        binding?.let { binding ->
            binding.autoSelect?.let { autoSelectText ->
                styleSelectableText(autoSelectText, false)
            }
            binding.manualSelect.let { manualSelectText ->
                styleSelectableText(manualSelectText, true)
            }
        }
        viewModel.setAutoClick(false)
        activity?.invalidateOptionsMenu()

        stopAutoClick()
        binding?.apply {
            autoSelect.isClickable = true
            autoSelect.isFocusable = true

            manualSelect.isClickable = true
            manualSelect.isFocusable = true

            singleLayout.isClickable = true
            multipleLayout.isClickable = true
            qrcodeLayout.isClickable = true

            cameraClick.isClickable = true
            camFlip.isClickable = true
        }
    }
}
