/*
 * Shows a captured page in a crop view and turns the crop into saved JPEG files. onCreateView
 * binds the required child views by hand, and onViewCreated sets up the toolbar, hides the bottom
 * controls and observes the host activity's captured image list. A cropped bitmap goes to
 * saveBitmapToFile, which writes a timestamped JPEG and passes its file Uri to processCapturedUri,
 * which starts a SaveUrisTask thread with CapturedImageStore. action_general and
 * viewCreatedSuspend both crop and save, then switch to the main thread to pop the back stack or
 * to open the cropping screen. The coroutine scopes stay alive until onDestroy cancels them.
 */
package com.tools.camscanner.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.MaterialToolbar
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.camscanner.activity.CustomCameraActivity
import com.tools.camscanner.cropper.ui.CroppingActivityV3

import app.activity.BaseFragment
import app.calculator.ResetClickListener
import camera.SaveUrisTask
import app.capture.NavigationClickListener
import app.capture.PathReceiver
import app.layout.ViewCaptureBinding
import app.listeners.ViewClickListener
import cropping.SaveResultHandler
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings

import common.AppDirectories
import store.CapturedImageStore

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

import me.pqpo.smartcropperlib.view.CropImageView

class ViewCaptureDocument : BaseFragment(R.layout.view_capture_document) {
    
    /**
     * Stays null until onCreateView finds every required view, and later code reads it with safe
     * calls, so those steps do nothing while it is unset.
     */
    var binding: ViewCaptureBinding? = null

    /**
     * These scopes are not tied to the view lifecycle and are only cancelled in onDestroy.
     */
    val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    val defaultScope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Holds the last Uri given to processCapturedUri, which may be null.
     */
    var savedUri: Uri? = null
    @JvmField
    var scanStatus: CapturedImageStore? = null

    /** Scopes of the review page's buttons: keep scanning runs on scope, done on mainScope. */
    val scope: CoroutineScope = ioScope
    @JvmField
    val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /** Keep scanning: saves the cropped page into the store, then goes back to the camera. */
    suspend fun action_general(binding: ViewCaptureBinding) {
        // crop() may return null, in which case nothing is saved but the back stack is still
        // popped.
        binding.viewImage.crop()?.let { saveBitmapToFile(this, it) }
        // Navigation has to run on the main thread because this suspend function may be running on
        // the IO scope.
        withContext(Dispatchers.Main) {
            NavHostFragment.findNavController(this@ViewCaptureDocument).popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        // After cancellation these scopes' jobs are cancelled, so any coroutine launched in them
        // afterwards is cancelled at once.
        ioScope.cancel()
        defaultScope.cancel()
        mainScope.cancel()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated with no parent, so the container's layout params are not applied
        // to the root.
        val view = layoutInflater.inflate(R.layout.view_capture_document, null, false)
        // Tracks the id currently being looked up, so the exception below can name the view that
        // was missing.
        var missingId = R.id.keepScanning
        // Look up every required child view; stops at the first one that is missing
        run {
            // A null lookup leaves the run block early and falls through to the throw.
            val keepScanning = ViewBindings.findChildViewById(view, missingId) as AppCompatButton? ?: return@run
            missingId = R.id.ll_bottom
            val llBottom = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@run
            missingId = R.id.lottie
            val lottie = ViewBindings.findChildViewById(view, missingId) as LottieAnimationView? ?: return@run
            missingId = R.id.mToolBar
            val toolbar = ViewBindings.findChildViewById(view, missingId) as MaterialToolbar? ?: return@run
            missingId = R.id.next_button
            val nextButton = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? ?: return@run
            missingId = R.id.retake
            val retake = ViewBindings.findChildViewById(view, missingId) as AppCompatButton? ?: return@run
            missingId = R.id.transparentView
            val transparentView = ViewBindings.findChildViewById(view, missingId) as RelativeLayout? ?: return@run
            missingId = R.id.viewImage
            val viewImage = ViewBindings.findChildViewById(view, missingId) as CropImageView? ?: return@run
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            val root = view as LinearLayout
            binding = ViewCaptureBinding(root, keepScanning, lottie, toolbar, nextButton, retake, transparentView, viewImage, llBottom)
            scanStatus = CapturedImageStore
            // This is a non-local return from onCreateView through the inline run, so the throw is
            // reached only when a view is missing.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.view_capture_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
        // Save consumes the event and does nothing else, while other items return false without
        // calling super.
        R.id.actionSave -> {
        true
        }
        else -> false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    // The inflated menu must contain these three ids, since findItem results are used without null
    // checks.
    menu.findItem(R.id.actionDone).isVisible = false
    menu.findItem(R.id.actionGallery).isVisible = false
    menu.findItem(R.id.actionSave).title = ""
    menu.findItem(R.id.actionSave).isVisible = false
    }

    /**
     * Builds a list that is empty when uri is null, so the task still starts but gets no Uri.
     */
    fun processCapturedUri(uri: Uri?) {
        // The log shows the previous savedUri, because it prints before the new value is stored.
        println("ViewCaptureDocument.saveUriFromBitmap $savedUri")
        savedUri = uri
        val fileUris = mutableListOf<Uri?>()
        if (savedUri != null) {
            fileUris.add(savedUri)
        }
        // A plain thread started on each call, outside every coroutine scope, so onDestroy does
        // not stop it.
        Thread(SaveUrisTask(4, fileUris, CapturedImageStore)).start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleName = getString(R.string.view_document)

        val activity = activity as AppCompatActivity

        // A toolbar keeps only one navigation listener, so this one is replaced by the
        // NavigationClickListener set below.
        binding?.toolbar?.setNavigationOnClickListener(ViewClickListener(activity, 2))
        // Must come before the supportActionBar calls, which act on whichever toolbar is installed
        // here.
        activity.setSupportActionBar(binding?.toolbar)
        activity.supportActionBar?.setTitle(titleName)

        Log.d("Hello A11", "setUpToolBar: true")
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.show()
        binding?.toolbar?.setNavigationOnClickListener(NavigationClickListener(this, activity))

        // INVISIBLE keeps the hidden controls' space in the layout.
        binding?.llBottom?.visibility = View.INVISIBLE
        binding?.nextButton?.visibility = View.INVISIBLE
        binding?.retake?.visibility = View.INVISIBLE
        binding?.retake?.setOnClickListener(ResetClickListener(this, 1))

        // The host activity must be a CustomCameraActivity, or this cast throws.
        val viewModel = (activity as CustomCameraActivity).viewModel
        val imageList = viewModel?.capturedImages

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
        imageList?.observe(viewLifecycleOwner, SaveResultHandler(PathReceiver(this), 0))
    }

    // Saves the cropped image, reloads the stored images and then opens the cropping screen
    suspend fun viewCreatedSuspend(scope: CoroutineScope) {
        println("Hello $Unit")
        // Blocks retakes while the crop is saved and the cropping screen is opened.
        binding?.retake?.isClickable = false

        // Awaiting here puts the JPEG on disk before loadImages starts, but the SaveUrisTask
        // thread it starts is not awaited.
        scope.async {
            val bit = binding?.viewImage?.crop()
            bit?.let {
                println("ViewCaptureDocument.onOptionsItemSelected1234 $it")
                saveBitmapToFile(this@ViewCaptureDocument, it)
            }
        }.await()

        scope.async {
            CapturedImageStore.loadImages()
        }.await()

        // previewMode is cleared before CroppingActivityV3 starts, and the host activity is
        // finished afterwards.
        withContext(Dispatchers.Main) {
            AppDirectories.previewMode = false
            startActivity(Intent(activity, CroppingActivityV3::class.java))
            activity?.finish()
        }
    }

    companion object {

        const val DEFAULT_STATE = 0

        /**
         * Writes into documentRootDirectory/PDFScannerCrop at JPEG quality 90. Any exception is
         * printed and swallowed, so processCapturedUri is only called when the write succeeds.
         */
        private fun saveBitmapToFile(document: ViewCaptureDocument, bitmap: Bitmap) {
            Log.d("Hello A11", "getDocumentRootDirectory: ${AppDirectories.documentRootDirectory}")
            val root = "${AppDirectories.documentRootDirectory}${File.separator}PDFScannerCrop"
            val myDir = File(root)
            if (!myDir.exists()) {
                // mkdirs also creates any missing parent directories.
                myDir.mkdirs()
            }

            // The name is the current time in milliseconds, so each call normally produces a new
            // file.
            val fileName = "${System.currentTimeMillis()}.jpg"
            val file = File(myDir, fileName)
            // Two saves within the same millisecond get the same name, and the earlier file is
            // deleted and overwritten.
            if (file.exists()) {
                file.delete()
            }

            try {
                val out = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.flush()
                out.close()
                println("ViewCaptureDocument.convertBitmaptoUri $fileName // $file")
                val uri = Uri.fromFile(file)
                document.processCapturedUri(uri)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
