/*
 * Shows a just-saved scan and lets the user share it, export it or close it, and each way out
 * returns to MainActivityV3. initialize reads the intent extras and branches on the shared
 * selection mode. In single or gallery mode it loads one file into the preview with Picasso. In
 * any other mode it takes a list of path strings and titles the screen with the last segment of
 * the first one, and multiple mode also turns that list into Uris and Files. The image count label
 * is worked out on an IO coroutine and written on Main. The local "CAM_PREVIEW_REFRESH" receiver
 * is registered in initialize, removed in onDestroy, and finishes the screen when it fires.
 */
package com.tools.camscanner.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.databinding.ActivityCamPreviewBinding
import com.squareup.picasso.Picasso
import com.tools.camscanner.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.camera.ui.ShareClickListener
import app.ui.PrefsEditor
import common.AppDirectories
import java.io.File

class CamPreviewActivity : BaseActivity() {
    /**
     * The single image file used in single or gallery mode; it stays null when the "Previewfolder"
     * extra is missing, and then nothing is loaded into the preview.
     */
    @JvmField
    var previewFolder: File? = null
    var imageTitle: String? = null
    var openFolderPath: String? = null
    @JvmField
    var openFolder: File? = null
    /**
     * When true, Back takes the default path instead of returnToDashboard; onResume sets it back
     * to false.
     */
    @JvmField
    var canExit = false
    @JvmField
    val imageUris = ArrayList<Uri>()
    /**
     * In single or gallery mode this holds one Uri for previewFolder; in multiple mode it holds
     * one Uri per path string.
     */
    var selectedUris = ArrayList<Uri>()
    /**
     * Built from selectedUris in multiple mode; a Uri whose path is null is skipped, so this list
     * can be shorter than selectedUris.
     */
    @JvmField
    var selectedFiles = ArrayList<File>()
    private val ioScope = CoroutineScope(Dispatchers.IO)
    @JvmField
    var previewFolderPaths: ArrayList<String>? = null
    @JvmField
    var prefs: PrefsEditor? = null

    @JvmField
    var binding: ActivityCamPreviewBinding? = null

    /**
     * Ignores the intent's content and finishes the activity on any broadcast it receives.
     */
    private var mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun bindView() {
        binding =
            ActivityCamPreviewBinding.inflate(layoutInflater)
    }

    override fun getView(): View? {
        return binding?.root
    }

    override fun initialize() {
        prefs = PrefsEditor(this)
        openFolderPath = intent.getStringExtra("OpenFolder")
        openFolder = openFolderPath?.let { File(it) }
        println("PreviewActivity.onCreate $openFolderPath")
        imageTitle = AppDirectories.folderName
        // The comparison is against localized strings, so the mode values must come from the same
        // resources.
        if (pathListSingleton.selectionMode == getString(R.string.single) || pathListSingleton.selectionMode == getString(
                R.string.gallery
            )
        ) {
            val filePath = intent.getStringExtra("Previewfolder")
            previewFolder = filePath?.let { File(it) }
            binding?.imageName?.text = imageTitle

            previewFolder?.let {
                selectedUris.add(Uri.fromFile(it))
                Picasso.get().load(it).placeholder(R.drawable.placeholder)
                    .into(binding?.previewImage)
                // previewFolderPaths is still null in this branch, so the count label shows 1.
                ioScope.launch {
                    loadImageCount()
                }
            }
        } else {
            previewFolderPaths = intent.getStringArrayListExtra("Previewfolder")
            ioScope.launch {
                loadImageCount()
            }


            var fileName: String? = null
            lifecycleScope.launch(Dispatchers.IO) {
                fileName = previewFolderPaths?.firstOrNull()?.let { Uri.parse(it).lastPathSegment }
                withContext(Dispatchers.Main) {
                    binding?.imageName?.text = fileName
                }
            }
        }

        // Only exact, case-sensitive multiple mode converts the paths; in other non-single modes
        // the lists stay empty.
        if (pathListSingleton.selectionMode.equals(getString(R.string.multiple), ignoreCase = false)) {
            previewFolderPaths?.let { paths ->
                for (i in paths) {
                    val uri = Uri.parse(i)
                    selectedUris.add(uri)
                }
                for (uri in selectedUris) {
                    val path = uri.path
                    val file = path?.let { File(it) }
                    if (file != null) {
                        selectedFiles.add(file)
                    }
                }
            }
        }

        binding?.crossButton?.setOnClickListener(View.OnClickListener { view ->
            onBackPressed()
        })

        // Shared through FileProvider: imageUris and selectedFiles serve this listener.
        binding?.imageShare?.setOnClickListener(ShareClickListener(this, 0))

        binding?.imageExport?.setOnClickListener(View.OnClickListener { view ->
            returnToDashboard()
        })

        binding?.imagePreview?.setOnClickListener(View.OnClickListener { view ->
            binding?.imageCard?.visibility = View.VISIBLE
        })

        // below line is to add ad to our linear layout.
        binding?.nativeAdView?.addView(bannerHeader)

        // After an auto scan, reset the flag and use up one free trial.
        if (prefs != null && prefs!!.preferences.getBoolean("auto_scan_click", false)) {
            if (prefs != null) {
                prefs?.editor?.putBoolean("auto_scan_click", false)?.commit()
            }
            // The counter defaults to 5 when unset. A stored value of 3 becomes 2, while 0 is left
            // as is, so the counter never goes below zero.
            val free_trail = prefs?.preferences?.getInt("free_trail", 5)
            if (free_trail!! > 0) {
                if (prefs != null) {
                    val freeTrailCount = prefs!!.preferences.getInt("free_trail", 5) - 1
                    prefs!!.editor.putInt("free_trail", freeTrailCount)
                    prefs!!.editor.commit()
                }
            }
        }

        // Pairs with the unregister call in onDestroy; the receiver would leak if this were moved
        // after a path that can return early.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mMessageReceiver, IntentFilter("CAM_PREVIEW_REFRESH"))
    }

    /** The confirm (done) action: back to the documents with the saved scan. */
    fun onConfirmClick() = returnToDashboard()

    /**
     * Selection is reset synchronously, but clearing images runs on an IO coroutine that can still
     * be in progress after finish. CLEAR_TOP brings an existing MainActivityV3 forward and removes
     * the activities above it. The extras tell it to open the last saved folder, which can be
     * null.
     */
    fun returnToDashboard() {
        pathListSingleton.resetSelection()
        lifecycleScope.launch(Dispatchers.IO) {
            pathListSingleton.clearImages()
        }

        val intent = Intent(
            this@CamPreviewActivity,
            MainActivityV3::class.java
        )
        intent.putExtra("_intent_from_edit_page", true)
        intent.putExtra("_open_last_save_file", openFolderPath)
        intent.flags = (
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
        startActivity(intent)
        finish()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Unless canExit is set, Back behaves like the export button and leaves through
     * returnToDashboard.
     */
    override fun onBackPressed() {
        Log.d("cccdddss", "backToDashBoard: 555 ")
        if (canExit) {
            super.onBackPressed()
        } else {
            this@CamPreviewActivity.returnToDashboard()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
    }

    override fun onResume() {
        // canExit is cleared before super.onResume, so every return to this screen routes Back to
        // the dashboard again.
        canExit = false
        super.onResume()
    }

    private suspend fun loadImageCount() {
        // This counts path strings in multiple mode. A null list gives 1, and an empty list gives
        // 0.
        val count = previewFolderPaths?.size ?: 1
        withContext(Dispatchers.Main) {
            binding?.imageText?.text = count.toString()
        }
    }
}
