/*
 * Holds the custom camera layout's views as final fields, all set once by the constructor from its
 * arguments. Nothing is looked up, checked or changed here, so a null passed in stays null in its
 * field. The root is a LinearLayout. The single, multiple and qrcode modes each have a layout, a
 * dot and a text view in parallel fields.
 */
package app.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/** Views of custom_camera_fragment, in the order CustomCameraFragment looks them up. */
public final class CameraLayoutBinding {

    /**
     * The layout's top-level view, a LinearLayout.
     */
    public final LinearLayout root;
    /**
     * A Material circular progress indicator, kept apart from the item count and timer texts.
     */
    public final CircularProgressIndicator autoClickProgress;
    public final MaterialTextView autoSelect;
    public final View blurView;
    public final ImageView camFlip;
    public final ConstraintLayout cameraClick;
    public final View cameraFrameInside;
    /**
     * A CameraX PreviewView, the view the camera's preview frames are drawn into.
     */
    public final PreviewView cameraPreview;
    public final ShapeableImageView flashlight;
    public final AppCompatImageView history;
    /**
     * A Material toolbar, separate from the history and setting image views.
     */
    public final MaterialToolbar mToolBar;
    public final MaterialTextView manualSelect;
    public final RelativeLayout mulitImagesLayout;
    /**
     * An image view in the multiple-capture area, alongside the mulitImagesLayout container and
     * the mutliCaptureItemCount text.
     */
    public final ShapeableImageView multipleCaptureImages;
    public final ShapeableImageView multipleDot;
    public final LinearLayout multipleLayout;
    public final MaterialTextView multipleText;
    public final MaterialTextView mutliCaptureItemCount;
    public final ShapeableImageView openGallery;
    /**
     * The dot image of the qrcode mode; singleDot and multipleDot are its counterparts for the
     * other two modes.
     */
    public final ShapeableImageView qrcodeDot;
    public final LinearLayout qrcodeLayout;
    public final MaterialTextView qrcodeText;
    public final AppCompatImageView setting;
    public final ShapeableImageView singleDot;
    public final LinearLayout singleLayout;
    public final MaterialTextView singleText;
    public final MaterialTextView viewTimerCount;

    /**
     * Takes twenty-seven views in declaration order, and each argument goes to the field of the
     * same name. Many arguments share a type, such as the MaterialTextViews and
     * ShapeableImageViews, so passing two of them in swapped positions compiles and only shows up
     * at run time.
     */
    public CameraLayoutBinding(LinearLayout root, CircularProgressIndicator autoClickProgress, MaterialTextView autoSelect, View blurView, ImageView camFlip, ConstraintLayout cameraClick, View cameraFrameInside, PreviewView cameraPreview, ShapeableImageView flashlight, AppCompatImageView history, MaterialToolbar mToolBar, MaterialTextView manualSelect, RelativeLayout mulitImagesLayout, ShapeableImageView multipleCaptureImages, ShapeableImageView multipleDot, LinearLayout multipleLayout, MaterialTextView multipleText, MaterialTextView mutliCaptureItemCount, ShapeableImageView openGallery, ShapeableImageView qrcodeDot, LinearLayout qrcodeLayout, MaterialTextView qrcodeText, AppCompatImageView setting, ShapeableImageView singleDot, LinearLayout singleLayout, MaterialTextView singleText, MaterialTextView viewTimerCount) {
        this.root = root;
        this.autoClickProgress = autoClickProgress;
        this.autoSelect = autoSelect;
        this.blurView = blurView;
        this.camFlip = camFlip;
        this.cameraClick = cameraClick;
        this.cameraFrameInside = cameraFrameInside;
        this.cameraPreview = cameraPreview;
        this.flashlight = flashlight;
        this.history = history;
        this.mToolBar = mToolBar;
        this.manualSelect = manualSelect;
        this.mulitImagesLayout = mulitImagesLayout;
        this.multipleCaptureImages = multipleCaptureImages;
        this.multipleDot = multipleDot;
        this.multipleLayout = multipleLayout;
        this.multipleText = multipleText;
        this.mutliCaptureItemCount = mutliCaptureItemCount;
        this.openGallery = openGallery;
        this.qrcodeDot = qrcodeDot;
        this.qrcodeLayout = qrcodeLayout;
        this.qrcodeText = qrcodeText;
        this.setting = setting;
        this.singleDot = singleDot;
        this.singleLayout = singleLayout;
        this.singleText = singleText;
        this.viewTimerCount = viewTimerCount;
    }
}
