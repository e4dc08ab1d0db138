package app.layout;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import me.pqpo.smartcropperlib.view.CropImageView;

/** Views of view_capture_document. */
public final class ViewCaptureBinding {

    public final LinearLayout root;
    public final AppCompatButton keepScanning;
    public final LottieAnimationView lottie;
    public final MaterialToolbar toolbar;
    public final AppCompatTextView nextButton;
    public final AppCompatButton retake;
    public final RelativeLayout transparentView;
    public final CropImageView viewImage;
    public final LinearLayout llBottom;

    public ViewCaptureBinding(LinearLayout root, AppCompatButton keepScanning, LottieAnimationView lottie, MaterialToolbar toolbar, AppCompatTextView nextButton, AppCompatButton retake, RelativeLayout transparentView, CropImageView viewImage, LinearLayout llBottom) {
        this.root = root;
        this.keepScanning = keepScanning;
        this.lottie = lottie;
        this.toolbar = toolbar;
        this.nextButton = nextButton;
        this.retake = retake;
        this.transparentView = transparentView;
        this.viewImage = viewImage;
        this.llBottom = llBottom;
    }
}
