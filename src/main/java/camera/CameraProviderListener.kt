package camera

import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.tools.camscanner.fragment.CustomCameraFragment

/**
 * Runs when the camera provider is ready: binds the preview and the still capture use cases to the
 * fragment's view for the lens it has chosen, and hands the capture use case and the camera control
 * to the fragment.
 */
class CameraProviderListener(
    private val type: Int,
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val fragment: CustomCameraFragment,
) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        try {
            val provider = future.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            val imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()
            val selector = CameraSelector.Builder().requireLensFacing(fragment.lensFacing).build()
            provider.unbindAll()
            val camera = provider.bindToLifecycle(fragment.viewLifecycleOwner, selector, preview, imageCapture)
            fragment.previewUseCase = preview
            fragment.imageCapture = imageCapture
            fragment.cameraControl = camera.cameraControl
        } catch (e: Exception) {
            Log.e("CameraProviderListener", "Use case binding failed", e)
        }
    }
}
