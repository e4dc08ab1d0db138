package presenter;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

import cropview.CropView;
import model.CropModel;

/**
 * Gets the picture the crop screen works on: 4 takes one with the camera app (request 9, into
 * model.imageFile), 5 picks one from the gallery (request 10). A folder (retake of a page) takes a
 * new picture with the camera.
 */
public class CropPresenter {
    public static final int OPEN_CAMERA = 4;
    public static final int OPEN_MEDIA = 5;

    public CropView view;
    public final CropModel model;

    public CropPresenter(CropView view, CropModel model, int selectContent) {
        this.view = view;
        this.model = model;
        Activity activity = (Activity) view;
        if (selectContent == OPEN_MEDIA) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(intent, 10);
        } else if (selectContent == OPEN_CAMERA) {
            model.imageFile = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", model.imageFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, 9);
        }
    }

    public CropPresenter(CropView view, CropModel model, String selectedDirectory) {
        this(view, model, OPEN_CAMERA);
    }
}
