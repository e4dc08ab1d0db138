package viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The capture screen's state, shared by the camera activity and its fragments: the capture mode
 * string (single or multiple), auto capture on or off, the torch, and the last captured page.
 */
class CameraViewModel : ViewModel() {
    val cameraMode = MutableLiveData<String>()
    val captureMode = MutableLiveData<Boolean>()
    val flash = MutableLiveData<Boolean>()
    val capturedImages = MutableLiveData<Uri>()

    fun setCaptureStatus(mode: String) {
        cameraMode.value = mode
    }

    fun setCaptureMode(mode: String) = setCaptureStatus(mode)

    fun setMode(mode: String) = setCaptureStatus(mode)

    fun setAutoClick(auto: Boolean) {
        captureMode.value = auto
    }

    fun setAutoMode(auto: Boolean) = setAutoClick(auto)

    fun setFlash(on: Boolean) {
        flash.postValue(on)
    }
}
