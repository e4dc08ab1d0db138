/*
 * Handles clicks by the int type given at construction, casting target to the activity or fragment
 * that type expects. Type 0 runs the preview screen's plain back behaviour through a static
 * helper. Type 1 leaves cropping by clearing its flag and moving to the camera screen, and 2
 * forwards to the camera fragment's primary action. Type 3 only shows a placeholder toast, and any
 * other type sends a back press to the QR preview screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.ar.galmetix.activity.PreviewActivity;
import com.tools.camscanner.activity.CustomCameraActivity;
import com.tools.camscanner.cropper.ui.CroppingActivityV3;
import com.tools.camscanner.fragment.CustomCameraFragment;
import com.tools.camscanner.newscan.ui.FileViewActivity;
import com.tools.qr.activities.QRPreviewActivity;

public final class NavigationClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NavigationClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PreviewActivity.callSuperBackPressed((PreviewActivity) target);
                break;
            case 1:
                CroppingActivityV3 croppingActivity = (CroppingActivityV3) target;
                croppingActivity.cropping = false;
                croppingActivity.startActivity(new Intent(croppingActivity, CustomCameraActivity.class));
                // Finishing after startActivity replaces the cropping screen with the camera
                // screen, so it does not stay in the back stack.
                croppingActivity.finish();
                break;
            case 2:
                CustomCameraFragment cameraFragment = (CustomCameraFragment) target;
                cameraFragment.onPrimaryActionClick();
                break;
            case 3:
                FileViewActivity fileViewActivity = (FileViewActivity) target;
                Toast.makeText(fileViewActivity, "to-do", Toast.LENGTH_SHORT).show();
                break;
            default:
                ComponentActivity activity = (QRPreviewActivity) target;
                activity.onBackPressed();
                break;
        }
    }
}
