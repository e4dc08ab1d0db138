/*
 * Click handler for saving and editing scans, with mode choosing the target type. Mode 0 sends
 * CamPreviewActivity on to CroppingActivityV3 in preview mode. Mode 1 saves the result in
 * CroppingActivityV3. Any other mode posts ActionEvent(7) and dismisses a PopupWindow. Saving
 * branches on the static selection mode in CapturedImageStore. Multi-page modes clear the store
 * and hand the work to SaveResultHandler on an RxJava io thread. Single and gallery modes write
 * the cropped bitmap straight to a JPEG file. Both save paths open ProcessingActivity with request
 * code 991 and require OpenGL ES 2.0.
 */
package app.camera.ui;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.CamPreviewActivity;
import com.tools.camscanner.activity.ProcessingActivity;
import com.tools.camscanner.cropper.ui.CroppingActivityV3;
import com.tools.camscanner.newscan.ui.FileViewActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Objects;

import common.AppDirectories;
import cropping.MediaScanListener;
import cropping.SaveResultHandler;
import org.greenrobot.eventbus.EventBus;
import events.ActionEvent;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import media.MediaSource;
import app.ui.PrefsEditor;
import kotlin.jvm.internal.Intrinsics;
import store.CapturedImageStore;

public final class SaveClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public SaveClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                PopupWindow popupWindow = (PopupWindow) this.target;
                EventBus.getDefault().post(new ActionEvent(7));
                popupWindow.dismiss();
                return;
            }
            CroppingActivityV3 croppingActivityV3 = (CroppingActivityV3) this.target;
            // Disabled first so a second tap cannot start another save while this one runs;
            // nothing in this handler turns it back on.
            croppingActivityV3.binding.saveButton.setClickable(false);
            croppingActivityV3.getPathListSingleton().getClass();
            // The activity's mode is refreshed from the shared static store, so it follows
            // whatever was last set there. A null mode ends the click without saving.
            croppingActivityV3.mode = CapturedImageStore.selectionMode;
            Log.d("sssddff", "saveData: " + croppingActivityV3.mode);
            String currentMode = croppingActivityV3.mode;
            if (currentMode != null) {
                // single is matched exactly and gallery ignoring case. Either one jumps to the
                // direct-file save below; any other mode takes the multi-page path.
                if (!currentMode.equals(croppingActivityV3.getResources().getString(R.string.single))) {
                    if (!croppingActivityV3.mode.equalsIgnoreCase(croppingActivityV3.getResources().getString(R.string.gallery))) {
                        Log.d("checkSaveFile", "saveData: else");
                        PrintStream printStream = System.out;
                        StringBuilder sb = new StringBuilder("CroppingActivityV3.getshowSavingPromptMulti ");
                        croppingActivityV3.getPathListSingleton().getClass();
                        printStream.println(sb.append(CapturedImageStore.pathList).toString());
                        // reqGlEsVersion keeps the major version in its upper 16 bits, so 131072
                        // (0x20000) means version 2.0. Lower values reach the
                        // IllegalStateException.
                        int glSupported = ((ActivityManager) croppingActivityV3.getSystemService("activity")).getDeviceConfigurationInfo().reqGlEsVersion >= 131072 ? 1 : 0;
                        if (glSupported != 0) {
                            GPUImageFilter imageFilter = new GPUImageFilter();
                            new GPUImageRenderer(imageFilter);
                            // A fresh multiFolderList and an emptied store are set up before
                            // ProcessingActivity starts and the background save runs.
                            croppingActivityV3.multiFolderList = new ArrayList<>();
                            Log.d("CroppingActivityV3.get", new StringBuilder("run---- 3: ").append(croppingActivityV3.binding.cropImageView.getWidth()).append(" / ").append(croppingActivityV3.binding.cropImageView.getHeight()).toString());
                            croppingActivityV3.getPathListSingleton().getClass();
                            CapturedImageStore.clear();
                            croppingActivityV3.startActivityForResult(new Intent(croppingActivityV3, ProcessingActivity.class), 991);
                            // The name never contains ".PDFScanner/", so split leaves it whole:
                            // "New Scan_123" stays "New Scan_123".
                            croppingActivityV3.folderName = ("New Scan_" + System.currentTimeMillis()).split(".PDFScanner/")[0];
                            Log.d("CroppingActivityV3.get", new StringBuilder("showSavingPromptMulti: foldername 1 - ").append(croppingActivityV3.folderName).toString());
                            SaveResultHandler saveResultHandler = new SaveResultHandler(croppingActivityV3, 0);
                            // SaveResultHandler runs on an io thread and its completion is
                            // observed on the main thread; errors are only printed.
                            Completable.fromAction(saveResultHandler).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> { }, Throwable::printStackTrace);
                            return;
                        }
                        throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
                    }
                }
                Log.d("checkSaveFile", "saveData: if");
                // Uses the same 0x20000 threshold as the multi-page path.
                int glSupported = ((ActivityManager) croppingActivityV3.getSystemService("activity")).getDeviceConfigurationInfo().reqGlEsVersion < 131072 ? 0 : 1;
                if (glSupported != 0) {
                    GPUImageFilter imageFilter = new GPUImageFilter();
                    new GPUImageRenderer(imageFilter);
                    croppingActivityV3.startActivityForResult(new Intent(croppingActivityV3, ProcessingActivity.class), 991);
                    // The crop view must currently hold a BitmapDrawable; any other drawable type
                    // throws ClassCastException here.
                    Bitmap bitmap = ((BitmapDrawable) croppingActivityV3.binding.cropImageView.getDrawable()).getBitmap();
                    MediaSource mediaSource = new MediaSource(3);
                    String scanName = new StringBuilder("New Scan_").append(Long.toString(System.currentTimeMillis())).toString();
                    croppingActivityV3.folderName = scanName;
                    String relativeFolder = ".PDFScanner/" + scanName;
                    // The base path and scan name are joined with no separator, so a
                    // defaultDocumentPath ending in "/" gives ".../New Scan_123".
                    croppingActivityV3.openFolder = croppingActivityV3.defaultDocumentPath + scanName;
                    Log.d("Hello A11", "getDocumentRootDirectory: " + AppDirectories.documentRootDirectory);
                    String rootDirectory = AppDirectories.documentRootDirectory;
                    // currentTimeMillis is read again, so the file stamp can differ from the
                    // folder stamp. For example, New Scan_123 can produce .PDFScanner/New
                    // Scan_123/125.jpg under documentRootDirectory.
                    String fileName = new StringBuilder(relativeFolder).append("/").append(System.currentTimeMillis()).append(".jpg").toString();
                    File file = new File(rootDirectory, fileName);
                    try {
                        Log.d("checkSave", "showSavingPrompt:1 " + file.getPath());
                        // Parent folders are created before the stream opens. If creation fails,
                        // opening the stream throws FileNotFoundException, which the IOException
                        // catch handles.
                        file.getParentFile().mkdirs();
                        Log.d("checkSave", "showSavingPrompt:2 " + file.getPath());
                        // try-with-resources closes the stream before the media scan, so the scan
                        // sees the finished JPEG, written at quality 80.
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        }
                        // Registers the new file with the media store; MediaScanListener gets the
                        // callback along with the MediaSource.
                        MediaScannerConnection.scanFile(croppingActivityV3, new String[]{file.toString()}, null, new MediaScanListener(mediaSource));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // This runs even after a caught IOException, so previewFolder holds the
                    // intended path whether or not the file was written.
                    croppingActivityV3.previewFolder = file.toString();
                    return;
                }
                throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
            }
            return;
        }
        CamPreviewActivity camPreviewActivity = (CamPreviewActivity) this.target;
        int DEFAULT_FLAG = CamPreviewActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(camPreviewActivity, "this$0");
        // Mode 0 sets the static preview flag and the preview_page selection mode before the
        // cropping screen is started.
        AppDirectories.previewMode = true;
        CapturedImageStore pathListSingleton = camPreviewActivity.getPathListSingleton();
        String string = camPreviewActivity.getResources().getString(R.string.preview_page);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.preview_page)");
        pathListSingleton.getClass();
        CapturedImageStore.setSelectionMode(string);
        camPreviewActivity.canExit = true;
        Intent intent = new Intent(camPreviewActivity, CroppingActivityV3.class);
        File previewFolder = camPreviewActivity.previewFolder;
        String dirPath = null;
        if (previewFolder != null) {
            dirPath = previewFolder.getPath();
        }
        // A null folder gives a null extra; the extra keys are used exactly as spelled.
        intent.putExtra("_seclected_dir", dirPath);
        File openFolder = camPreviewActivity.openFolder;
        String folderName = null;
        if (openFolder != null) {
            folderName = openFolder.getName();
        }
        intent.putExtra("_selected_folder_name", folderName);
        intent.putExtra("_from_where", true);
        camPreviewActivity.startActivity(intent);
        PrefsEditor prefs = camPreviewActivity.prefs;
        if (prefs != null) {
            // set_value is written with commit, which is synchronous, and only after the cropping
            // activity has been launched.
            prefs.editor.putBoolean("set_value", true);
            prefs.editor.commit();
        }
    }
}
