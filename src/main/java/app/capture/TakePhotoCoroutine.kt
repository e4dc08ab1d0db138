/*
 * Captures a still photo with CameraX into a timestamp-named JPEG in the fragment's save directory
 * and routes the result by capture mode. takePhoto sets autoClickEnabled and starts the save on an
 * IO coroutine. saveImage builds the output options and calls takePicture, whose callback runs on
 * the main executor. In single mode the saved URI goes to the cropping activity and the camera
 * activity finishes. Otherwise the URI is posted to the view model's capturedImages and the
 * fragment navigates to the review page.
 */
package app.capture

import android.content.Intent
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import android.net.Uri
import viewmodel.CameraViewModel
import common.AppDirectories
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.camscanner.cropper.ui.CroppingActivityV3
import com.tools.camscanner.fragment.CustomCameraFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class TakePhotoCoroutine(private val fragment: CustomCameraFragment) {

    fun takePhoto() {
        fragment.autoClickEnabled = true
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            SaveImageCoroutine(fragment).saveImage()
        }
    }
    

    class SaveImageCoroutine(private val fragment: CustomCameraFragment) {
        fun saveImage() {
            // Without a bound ImageCapture use case nothing is taken, though takePhoto has already
            // set autoClickEnabled.
            val imageCapture = fragment.imageCapture ?: return
            // The two-digit year comes first and time runs down to milliseconds, so names sort in
            // capture order.
            val fileName = SimpleDateFormat("yy-MM-dd-HH-mm-ss-SSS", Locale.getDefault()).format(System.currentTimeMillis()) + ".jpg"
            val photoFile = File(fragment.saveDirectory, fileName)
            
            // The options are stored on the fragment and then read back, so cameraListener always
            // holds the latest output target.
            fragment.cameraListener = ImageCapture.OutputFileOptions.Builder(photoFile).build()

            val outputOptions = fragment.cameraListener ?: return
            imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(fragment.activity ?: fragment.requireActivity()),
                PhotoSaveCallback(fragment)
            )
        }

        class PhotoSaveCallback(private val fragment: CustomCameraFragment) : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                // The URI is stored before the attachment check, so it is kept even for a detached
                // fragment. A null URI stops either branch below.
                fragment.photoUri = output.savedUri

                // A detached fragment has no usable resources or activity, so the result goes no
                // further.
                if (fragment.context == null) return

                if (fragment.captureMode == fragment.resources.getString(R.string.single)) {
                    val uri = fragment.photoUri ?: return
                    AppDirectories.previewMode = false
                    val intent = Intent(fragment.activity, CroppingActivityV3::class.java)
                    intent.putExtra("image_uri", uri.toString())
                    fragment.startActivity(intent)
                    fragment.activity?.finish()
                } else {
                    val uri = fragment.photoUri ?: return
                    val viewModel = fragment.viewModel
                    // postValue from this background coroutine delivers the URI to observers on
                    // the main thread. Several posts made before delivery keep only the last.
                    viewModel.viewModelScope.launch(Dispatchers.Default) {
                        saveCapturedImage(viewModel, uri)
                    }
                    
                    // Navigation runs alongside the post. Any exception from navigate or
                    // updateView is ignored, and a navigation failure also skips updateView.
                    try {
                        Log.d("checkCount", "navigate: ")
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_customCameraFragment_to_viewCaptureDocument, null, null)
                        fragment.updateView()
                    } catch (ignored: Exception) {}
                }
            }
            
            /**
             * Capture errors are dropped, leaving no photo and no navigation.
             */
            override fun onError(exception: ImageCaptureException) {}
        }
    }
}

/** Takes one picture with the fragment's capture use case (the auto-capture countdown's end). */
fun takePhotoCoroutine(fragment: CustomCameraFragment) = TakePhotoCoroutine(fragment).takePhoto()

/** Hands a captured page to the review page, which observes capturedImages. */
fun saveCapturedImage(viewModel: CameraViewModel, uri: Uri) = viewModel.capturedImages.postValue(uri)
