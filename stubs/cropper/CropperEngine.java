// Stand-in for SmartCropper's edge detector (ImageDetector, a TFLite model run through JNI; the
// library is JitPack-only and native). It detects nothing: CropImageView starts from the whole
// image and the user moves the corners.
package cropper;

import android.content.Context;

import java.io.IOException;

public class CropperEngine {

    public CropperEngine(Context context) throws IOException {
    }
}
