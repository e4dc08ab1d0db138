/*
 * Runs the camera barcode scanner screen, tying the zxing DecoratedBarcodeView and its
 * CaptureManager to the fragment lifecycle and reloading scanner settings from preferences on each
 * resume. Codes arrive in two ways: from continuous camera decoding through barcodeCallback, and
 * from a gallery image decoded in onActivityResult with a MultiFormatReader. Both ways parse the
 * text, run QrLookupTask with a DuplicateCheckListener, and only on a negative answer beep, save
 * the image, fill a QrModel, store it when history is on and show the result page. The public
 * fields are shared with SaveResultListener, which reads them and changes toastCount.
 */
package app.history

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import app.callback.DuplicateCheckListener
import app.calculator.MenuPickClickListener
import app.database.tasks.QrRepository
import app.database.tasks.UpdateItemTask
import app.fragment.ScanBaseFragment
import app.listeners.ActionClickListener2
import app.model.QrModel
import androidx.core.content.ContextCompat
import app.qrcode.PreferenceHolder
import app.qrcode.QrUtils
import analytics.AnalyticsLogger
import ads.loader.AdManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.google.zxing.client.result.ResultParser
import com.google.zxing.common.HybridBinarizer
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.qr.activities.QRMainActivity
import java.io.FileNotFoundException

/**
 * The fragment is its own torch listener, which tints the flash icon, and the click listener for
 * the four button layouts wired in onViewCreated.
 */
class ScanFragment : ScanBaseFragment(R.layout.fragment_scan), DecoratedBarcodeView.TorchListener, View.OnClickListener {

    /**
     * Called for each decoded camera frame while decodeContinuous is active. Results with null
     * text are dropped. Any other result is parsed by ResultParser and checked by QrLookupTask,
     * with a new SaveResultListener that carries the result and its parsed text.
     */
    val barcodeCallback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
                if (result.result.text == null) {
                    return
                }
                val str: String = ResultParser.parseResult(result.result).toString()
                val c = SaveResultListener(this@ScanFragment, result, str)
                QrLookupTask(
                    this@ScanFragment,
                    str,
                    c
                ).execute(*arrayOf<List<*>>())
        }

        // Candidate points reported during decoding are ignored.
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) = Unit
    }

    var barcodeView: DecoratedBarcodeView? = null
    var scanCapture: CaptureManager? = null
    var beepManager: BeepManager? = null
    var flipCameraLayout: LinearLayout? = null
    var flashLayout: LinearLayout? = null
    var galleryLayout: LinearLayout? = null
    var batchLayout: LinearLayout? = null
    var flashIcon: ImageView? = null
    var batchIcon: ImageView? = null
    /**
     * Read from the activity intent's SCAN_CAMERA_ID extra, and 0 when the extra is missing. On
     * flip, 0 calls showFrontScanning and any other value calls showBackScanning.
     */
    var cameraId = 0
    /**
     * These five flags are overwritten from preferences in every onResume, and onClick changes
     * flashOn and bulkScanOn in memory only, so the stored values come back on the next resume.
     */
    var flashOn = false
    var bulkScanOn = false
    var vibrateOn = false
    var beepOn = false
    var saveHistory = false
    /**
     * Set only by the first onAttach and kept afterwards. Many paths force-unwrap it, so they
     * depend on onAttach having run.
     */
    var fragmentContext: Context? = null
    /**
     * Incremented by SaveResultListener for each new code in bulk mode and reset to 0 in onPause.
     */
    var toastCount = 0
    lateinit var appPreference: PreferenceHolder
    var historyDatabase: QrRepository? = null

    companion object { const val initialFlag = 0 }

    /**
     * The torch callbacks tint the flash icon orange when the torch is on and white when it is
     * off.
     */
    override fun onTorchOn() {
        flashIcon?.let { tintIcon(it, R.color.colorOrange) }
    }

    override fun onTorchOff() {
        flashIcon?.let { tintIcon(it, R.color.white) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this.fragmentContext == null) {
            this.fragmentContext = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        barcodeView = view.findViewById(R.id.zxing_barcode_scanner)
        flipCameraLayout = view.findViewById(R.id.ll_flip_camera)
        flashLayout = view.findViewById(R.id.ll_flash)
        galleryLayout = view.findViewById(R.id.ll_gallery)
        batchLayout = view.findViewById(R.id.ll_batch)
        flashIcon = view.findViewById(R.id.iv_flash)
        batchIcon = view.findViewById(R.id.iv_batch)
        // Both are built from the attached context. Because appPreference is lateinit and onResume
        // reads it, onResume relies on this method having run first.
        appPreference = PreferenceHolder(fragmentContext!!)
        historyDatabase = QrRepository(fragmentContext!!)
        val activity = activity
        // The fragment's onPause, onResume, onDestroy and onSaveInstanceState below forward to
        // this CaptureManager.
        scanCapture = CaptureManager(
            activity,
            barcodeView
        )
        barcodeView?.setTorchListener(this)
        beepManager = BeepManager(activity)
        barcodeView?.initializeFromIntent(activity?.intent)
        // The !! throws if the fragment has no activity.
        cameraId = activity?.intent?.getIntExtra("SCAN_CAMERA_ID", 0)!!
        val hasFlash =
            requireActivity().applicationContext?.packageManager?.hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH
            ) == true
        // Without a camera flash the flash button is hidden entirely.
        if (!hasFlash) {
            flashLayout?.visibility = View.GONE
        }
        flipCameraLayout?.setOnClickListener(this)
        flashLayout?.setOnClickListener(this)
        galleryLayout?.setOnClickListener(this)
        batchLayout?.setOnClickListener(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the gallery pick started in onClick is handled, and a pick that returns no intent
        // is ignored.
        if (requestCode == pickRequestCode) {
            if (intent == null) {
                return
            }
            Log.d("ScanFragment", "onActivityResult: " + intent.data)
            // Decode the picked image into a barcode result
            val activityContext: Context = requireActivity()
            val data: Uri = intent.data!!
            var code: Result? = null
            try {
                // A stream that cannot be opened or decoded leaves code null, which leads to the
                // decode error message further down.
                val bitmap = activityContext.contentResolver.openInputStream(data)?.use { BitmapFactory.decodeStream(it) }
                if (bitmap != null) {
                    val width = bitmap.width
                    val height = bitmap.height
                    // All pixels are copied into an int array before the bitmap is recycled, so
                    // the luminance source reads only the array. A 1000x800 image needs 800000
                    // ints.
                    val pixels = IntArray(width * height)
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                    bitmap.recycle()
                    val source = RGBLuminanceSource(width, height, pixels)
                    // HybridBinarizer turns luminance into black and white before
                    // MultiFormatReader tries its formats. NotFoundException means no code was
                    // found and leaves code null.
                    val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
                    val reader = MultiFormatReader()
                    try {
                        code = reader.decode(binaryBitmap)
                    } catch (e: NotFoundException) {
                        println("ScanFragment.decodeQRImage NotFoundException " + e.message)
                    }
                }
            } catch (e: FileNotFoundException) {
                println("ScanFragment.decodeQRImage FileNotFoundException " + e.message)
            }
            try {
                if (code != null) {
                    val str: String = ResultParser.parseResult(code).toString()
                    // A non-null val copy of code, for use inside the listener.
                    val scanResult: Result = code
                    // Does the same steps as SaveResultListener, but without the point overlay or
                    // bulk mode, so a new code always opens the result page.
                    val duplicateCheckListener = object : DuplicateCheckListener {
                        override fun onCheckResult(isPresent: Boolean) {
                            if (isPresent) {
                                val str = resources.getString(R.string.duplicate_prevent_text)
                                showMessage(str)
                            } else {
                                beepManager?.playBeepSoundAndVibrate()
                                barcodeView?.setStatusText(scanResult.text)
                                val qrModel = QrModel()
                                // The image is loaded again from the picked Uri, because the
                                // bitmap decoded above has already been recycled.
                                val bitmap = MediaStore.Images.Media.getBitmap(
                                    fragmentContext?.contentResolver, intent.data
                                )
                                val date = QrUtils.saveImageToGallery(fragmentContext!!, bitmap)
                                qrModel.content = str
                                qrModel.format = scanResult.barcodeFormat.toString()
                                qrModel.timestamp = System.currentTimeMillis()
                                qrModel.title =
                                    getResultText(scanResult)
                                qrModel.note = scanResult.toString()
                                qrModel.date = date
                                qrModel.favorite = false
                                if (saveHistory) {
                                    historyDatabase?.let { UpdateItemTask(it, qrModel).execute() }
                                    QrUtils.sendRefreshBroadcast(fragmentContext!!)
                                }
                                (fragmentContext as QRMainActivity).showScanResultPage(qrModel, true)
                            }
                        }
                    }
                    // Runs the duplicate lookup for the parsed text, with the listener above.
                    QrLookupTask(
                        this,
                        str,
                        duplicateCheckListener
                    ).execute(*arrayOf<List<*>>())
                } else {
                    val str = resources.getString(R.string.qr_code_decode_error)
                    showMessage(str)
                }
            } catch (e: Exception) {
                Log.d("ScanFragment", "onActivityResultException A14 : " + e.message)
                val str = resources.getString(R.string.qr_code_decode_error)
                showMessage(str)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Resetting toastCount makes the bulk counter start again after every pause.
        toastCount = 0
        // The inner view is paused directly as well as through CaptureManager.
        barcodeView?.barcodeView?.pause()
        scanCapture?.onPause()
    }

    override fun onResume() {
        super.onResume()
        val cameraPermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
        val storagePermission =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
        val storagePermission2 =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)
        // From TIRAMISU on, READ_MEDIA_IMAGES is checked instead of READ_EXTERNAL_STORAGE. Camera
        // permission and the storage permission for the running version must both be granted,
        // otherwise decoding is not started and the preview is not resumed.
        val finalPermissionCheck = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission2 == PackageManager.PERMISSION_GRANTED
        }else {
            cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED
        }

        if (finalPermissionCheck) {
            // Start the decoder thread; barcodeCallback reaches the inner view through the
            // decorated view's wrapped callback.
            barcodeView?.decodeContinuous(barcodeCallback)
            barcodeView?.barcodeView?.resume()
            scanCapture?.onResume()
        }
        // Stored settings override earlier toggles. If flashlight is stored as false, the torch is
        // turned off on every resume even after the user switched it on. Bulk mode is read from
        // the duplicate key.
        flashOn = appPreference.preferences.getBoolean("flashlight", false)
        bulkScanOn = appPreference.preferences.getBoolean("duplicate", false)
        beepOn = appPreference.preferences.getBoolean("beep", true)
        vibrateOn = appPreference.preferences.getBoolean("vibrate", true)
        saveHistory = appPreference.preferences.getBoolean("addToHistory", true)
        if (flashOn) {
            barcodeView?.setTorchOn()
        } else {
            barcodeView?.setTorchOff()
        }
        // The batch icon tint follows the stored bulk mode.
        if (bulkScanOn) {
            batchIcon?.let { tintIcon(it, R.color.colorOrange) }
        } else {
            batchIcon?.let { tintIcon(it, R.color.white) }
        }
        // Beep and vibration default to enabled when no value is stored.
        beepManager?.setBeepEnabled(beepOn)
        beepManager?.setVibrateEnabled(vibrateOn)
    }

    override fun onDestroy() {
        super.onDestroy()
        scanCapture?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        scanCapture?.onSaveInstanceState(outState)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The cast requires the host to be QRMainActivity. The activity switches the scanning
            // screen, and this fragment only shows a message.
            R.id.ll_flip_camera -> {
                AnalyticsLogger.logEvent(fragmentContext!!, "QR_REVERSE_CAMERA")
                if (cameraId == 0) {
                    (context as QRMainActivity).showFrontScanning()
                } else {
                    (context as QRMainActivity).showBackScanning()
                }
                val str = resources.getString(R.string.switching_camera)
                showMessage(str)
            }
            // Flips flashOn in memory and switches the torch, and the torch listener set in
            // onViewCreated changes the icon tint.
            R.id.ll_flash -> {
                AnalyticsLogger.logEvent(fragmentContext!!, "QR_FLASH")
                if (!flashOn) {
                    flashOn = true
                    barcodeView?.setTorchOn()
                } else {
                    flashOn = false
                    barcodeView?.setTorchOff()
                }
            }
            R.id.ll_gallery -> {
                AnalyticsLogger.logEvent(fragmentContext!!, "QR_SCAN_FROM_GALLERY")
                // Until galleryPromptValue is true, a prompt dialog is shown instead of the
                // picker. Its browse button goes to MenuPickClickListener, its checkbox to
                // GalleryPromptToggleListener and its close icon to ActionClickListener2.
                if (!appPreference.preferences.getBoolean("galleryPromptValue", false)) {
                    // Create an AlertDialog builder
                    val builder = MaterialAlertDialogBuilder(fragmentContext!!)

                    // Inflate the custom dialog layout
                    val customLayout =
                        layoutInflater.inflate(R.layout.custom_gallery_prompt, null)

                    // Set the custom layout to the dialog builder
                    builder.setView(customLayout)

                    // Create the dialog
                    val dialog = builder.create()

                    // Handle button clicks in the custom dialog layout
                    val btnbrowse = customLayout.findViewById<AppCompatButton>(R.id.browse)
                    btnbrowse.setOnClickListener(MenuPickClickListener(this, dialog, 1))

                    val checkbox = customLayout.findViewById<AppCompatCheckBox>(R.id.cb)
                    checkbox.setOnClickListener(GalleryPromptToggleListener(this,checkbox))

                    val cancelBtn =
                        customLayout.findViewById<AppCompatImageView>(R.id.cross_icon)
                    cancelBtn.setOnClickListener(ActionClickListener2(dialog, 4))

                    val adsBanner = customLayout.findViewById<LinearLayout>(R.id.adsBanner)
                    // A banner view from AdManager is added into the dialog's adsBanner layout.
                    adsBanner.addView(AdManager.getInstance().getBannerView(activity))

                    // Show the dialog
                    dialog.show()
                } else {
                    // The chooser accepts any image type, and the chosen Uri returns to
                    // onActivityResult under pickRequestCode.
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = "android.intent.action.GET_CONTENT"
                    startActivityForResult(
                        Intent.createChooser(intent, "Select Picture"),
                        pickRequestCode
                    )
                }
            }
            R.id.ll_batch -> {
                AnalyticsLogger.logEvent(fragmentContext!!, "QR_BATCH")
                // Batch mode is toggled in memory only, with a matching tint and message, until
                // the next onResume reloads it.
                if (!bulkScanOn) {
                    bulkScanOn = true
                    batchIcon?.let { tintIcon(it, R.color.light_blue) }
                    val str3 = resources.getString(R.string.bulk_scan_on)
                    showMessage(str3)
                } else {
                    bulkScanOn = false
                    batchIcon?.let { tintIcon(it, R.color.white) }
                    val str4 = resources.getString(R.string.bulk_scan_off)
                    showMessage(str4)
                }
            }
        }
    }
}
