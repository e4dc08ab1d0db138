/*
 * Holds the capture-review layout's views as final fields, plus five alias fields that name some
 * of the same views again. Only the nine originals are constructor arguments, and the aliases are
 * derived from them.
 */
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

    /** The same views under the names the review page's tasks use. */
    public final AppCompatTextView closeButton;
    /**
     * Aliases the CropImageView held in viewImage.
     */
    public final CropImageView cropImage;
    public final LinearLayout bottomBar;
    public final AppCompatTextView resultView;
    /**
     * Despite its name, this aliases the retake button.
     */
    public final AppCompatButton topBar;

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
        // Each alias is the very same object, so closeButton and resultView are both nextButton. A
        // click listener set through an alias replaces one set through the original name.
        this.closeButton = nextButton;
        this.cropImage = viewImage;
        this.bottomBar = llBottom;
        this.resultView = nextButton;
        this.topBar = retake;
    }
}
