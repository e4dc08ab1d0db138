/*
 * Loads the captured page at a given position from disk and shows it in both the crop and filter
 * views of the cropping activity. The path normally comes from the store's image lookup; in
 * preview mode it is read straight from the store's path list. The activity's fileName is set
 * before decoding. Decoding runs on whatever thread calls run, and only the view updates are
 * posted to the main thread.
 */
package cropping;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.tools.camscanner.cropper.ui.CroppingActivityV3;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import common.AppDirectories;
import store.CapturedImageStore;

public final class ImageLoadTask implements Runnable {
    public final CroppingActivityV3 activity;
    public final int position;

    public ImageLoadTask(CroppingActivityV3 croppingActivityV3, int position) {
        this.activity = croppingActivityV3;
        this.position = position;
    }

    @Override
    public final void run() {
        File file;
        if (!AppDirectories.previewMode) {
            CroppingActivityV3 croppingActivityV3 = this.activity;
            int index = this.position;
            croppingActivityV3.getPathListSingleton();
            file = new File(CapturedImageStore.getImagePath(index));
        } else {
            CroppingActivityV3 croppingActivityV3 = this.activity;
            int index = this.position;
            croppingActivityV3.getPathListSingleton();
            StringBuilder sb = new StringBuilder();
            sb.append("PathListSingleton.getImageUri ajgak ");
            sb.append(index);
            sb.append(" ");
            sb.append(CapturedImageStore.pathList);
            System.out.println(sb.toString());
            ArrayList pathList = CapturedImageStore.pathList;
            // A null list gives an empty path, which makes opening the stream below fail, while an
            // index outside the list throws before any file is touched.
            file = new File(pathList == null ? "" : (String) pathList.get(index));
        }
        this.activity.fileName = file.getName();
        Log.d("checkImg", new StringBuilder("onPageSelected: ").append(this.activity.fileName).toString());
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = null;
        try {
            try (FileInputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            // If the file is missing or unreadable, the bitmap stays null, and that null is still
            // posted, which clears both views.
            e.printStackTrace();
        }
        Bitmap loaded = bitmap;
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ImageLoadTask.this.activity.binding.cropImageView.setImageBitmap(loaded);
                ImageLoadTask.this.activity.binding.filterImageView.setImageBitmap(loaded);
            }
        });
    }
}
