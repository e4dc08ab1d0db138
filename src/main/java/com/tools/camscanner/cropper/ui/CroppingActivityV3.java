/*
 * Shows one or more scanned pages in a ViewPager2 and lets the user crop, filter, rotate, delete,
 * share or export the page currently shown. Two things decide which views appear, which pager
 * adapter is built and which folder edits are written to: the shared path list's selection mode
 * (single, gallery, preview page, or anything else such as multiple) and
 * AppDirectories.previewMode. The Boolean pending flags record which edit the Apply menu item
 * should commit, and onOptionsItemSelected checks them in the order undo, crop, filter, apply. In
 * single and gallery modes the result is put back on screen through setImageToImageView. In the
 * other modes SaveImageTask writes it to disk and then refreshes the current pager page.
 * onPrepareOptionsMenu sets Apply's visibility from applyPending together with the exporting and
 * cropping flags, so each change to those fields is followed by invalidateOptionsMenu.
 */
package com.tools.camscanner.cropper.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.adapters.MultiImagesAdapter;
import app.ui.adapters.PageAdapter;
import ads.loader.AdManager;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;
import analytics.AnalyticsLogger;
import common.AppDirectories;
import cropping.BitmapReadyListener;
import cropping.BrightnessSeekListener;
import cropping.ImageLoadTask;
import filter.FilterAdapter;
import cropping.SaveClickListener;
import cropping.ShowRotatedBitmapTask;
import cropview.CropView;
import databinding.CroppingActivityV3Binding;
import app.calculator.ClickDispatcher;
import app.calculator.DispatchClickListener;
import app.listeners.DialogClickListener;
import app.listeners.DialogClickListener2;
import app.listeners.NavigationClickListener;
import app.listeners.NavigationClickListener2;
import model.CropModel;
import app.capture.ImageFragment;
import app.capture.ImageLoggingFragment;
import app.ui.PrefsEditor;
import presenter.CropPresenter;
import runnables.IndexedRunnable;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.applovin.exoplayer2.a.l0_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textview.MaterialTextView;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.CamPreviewActivity;
import com.tools.camscanner.activity.MainActivityV3;
import com.tools.camscanner.application.MainApplication;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;
import com.tools.camscanner.utils.AppUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Serves as the CropView for CropPresenter: the presenter keeps this activity in its view field,
 * onActivityResult casts that field back to this class, and onDestroy clears it. Most state lives
 * in public fields that several handlers below read and write, so a field's value depends on which
 * handler ran last.
 */
public class CroppingActivityV3 extends BaseActivity implements CropView {

    /**
     * Assigned only in bindView. Every method that touches a view dereferences it, so bindView has
     * to complete before initialize or any click handler runs.
     */
    public CroppingActivityV3Binding binding;
    public CropPresenter presenter;

    /**
     * When true, loadPageImage ignores the decoded file and rotates the bitmap already in
     * tempImage instead. onCropClick resets it before reloading, so a crop starts from the file on
     * disk.
     */
    public boolean rotateFlag = false;
    /**
     * initialize creates only one of these two adapters, chosen by AppDirectories.previewMode.
     * SaveImageTask picks the adapter to refresh by the same flag, and only the matching field is
     * non-null.
     */
    public PageAdapter multiImagesAdapter;
    public MultiImagesAdapter previewAdapter;

    public PrefsEditor preferences;
    /**
     * Read from the "image_uri" extra. It is used only in single mode, where it is parsed as a Uri
     * and decoded on a background scheduler.
     */
    public String imageUri;
    /**
     * folderName, openFolder, previewFolder and multiFolderList are read only when request 991
     * returns, where they are forwarded as extras to CamPreviewActivity. A non-null folderName
     * also replaces AppDirectories.folderName at that point.
     */
    public String folderName;
    public String openFolder;
    public String previewFolder;
    public ArrayList<String> multiFolderList;
    public Intent intent;
    /**
     * Cached copy of the path list's selectionMode. initialize, onOptionsItemSelected and
     * onPrepareOptionsMenu reload it, while onCropClick uses whatever value was cached last.
     */
    public String mode;
    /**
     * Built once in the constructor, so it keeps the documentRootDirectory value that held when
     * the activity was created.
     */
    public String defaultDocumentPath;
    public static final int DEFAULT_POSITION = 0;

    /**
     * With a non-empty path list the user is asked to confirm through a dialog whose OK action is
     * SaveClickListener. A null list finishes at once. An empty but non-null list matches neither
     * case, so back does nothing.
     */
    public final void confirmExit() {
        if (this.getPathListSingleton().getPathList() != null) {
            if (((ArrayList) this.getPathListSingleton().getPathList()).size() > 0) {
                this.showMessageOKCancel(this.getResources().getString(com.ironsource.sdk.mediation.R.string.app_name),
                    this.getResources().getString(com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.string.supported_text),
                    new SaveClickListener(this));
            }
        } else {
            finish();
        }
    }

    /**
     * true opens filter mode: it shows the filter strip and tempImage and hides the bottom action
     * bar. false reverses all three. The filter adapter is rebuilt on each opening, so its
     * thumbnails follow the page as it looks at that moment.
     */
    public final void updateViewVisibility(Boolean flag) {
        if (flag) {
            // The filter thumbnails are made from the page as it is now.
            if (binding.tempImage.getDrawable() instanceof BitmapDrawable) {
                Bitmap page = ((BitmapDrawable) binding.tempImage.getDrawable()).getBitmap();
                binding.rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                binding.rv.setAdapter(new FilterAdapter(page, new BitmapReadyListener(this, page), this));
            }
            binding.rlFilter.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.GONE);
            binding.tempImage.setVisibility(View.VISIBLE);
        } else {
            binding.rlFilter.setVisibility(View.GONE);
            binding.tempImage.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands the bitmap to an IndexedRunnable on the UI thread, so callers may be on any thread.
     * Exactly 2000 ms later handleViewVisibility(loadingView, true) runs, whether or not the image
     * has been drawn by then.
     */
    public final void setImageToImageView(Bitmap bm) {
        Log.d("aaaaa", "setImageToImageView: ");
        this.runOnUiThread(new IndexedRunnable(2, this, bm));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> handleViewVisibility(binding.loadingView, true), 2000);
    }

    /**
     * These are boxed Booleans that are unboxed in every if, so none of them may be set to null.
     * applyPending controls the Apply menu item and the Save button. cropPending, filterPending
     * and undoPending select which edit Apply commits.
     */
    public Boolean applyPending = false;
    public Boolean undoPending = false;
    public Boolean cropPending = false;
    public Boolean filterPending = false;
    /**
     * Name of the page file last opened by loadPageImage. saveImageToFile writes under this name,
     * so a save targets the page that was loaded most recently.
     */
    public String fileName;

    /**
     * Resolves the page path by mode: previewPaths[position] in preview mode, otherwise
     * getPath(position) on the path list. It then decodes the file and either shows the bitmap or,
     * when rotateFlag is set, rotates the current on-screen image instead. When no file can be
     * chosen the activity finishes.
     */
    public final void loadPageImage(int position) {
        Log.d("aaaaa", "filePath --> : " + position);
        File file = null;
        if (AppDirectories.previewMode) {
            // In preview mode a null or empty previewPaths leaves file null, which leads to
            // finish() below.
            if (this.getPathListSingleton().previewPaths != null && this.getPathListSingleton().previewPaths.size() > 0) {
                file = new File((String) this.getPathListSingleton().previewPaths.get(position));
                Log.d("aassd", "filePath: " + new File((String) this.getPathListSingleton().previewPaths.get(position)));
            }
        } else {
            file = new File(this.getPathListSingleton().getPath(position));
        }

        if (file != null) {
            // Remembered here so that a later save replaces this same file name.
            fileName = file.getName();
            Log.d("fileNames", "filePath 1 : " + file.getName() + " / " + file.getPath());
            Bitmap myBitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();

            // The file is decoded at full size with default options. An IOException is only
            // logged, and a null bitmap, which is also what an undecodable file gives, goes on to
            // setImageToImageView.
            try (InputStream inputStream = new FileInputStream(file)) {
                myBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The rotate path reads tempImage's drawable, not the file just decoded, so tempImage
            // must already hold a BitmapDrawable.
            if (rotateFlag) {
                Log.e("checkRotate", "checkRotate - 3 ");
                Bitmap oldImage = ((BitmapDrawable) binding.tempImage.getDrawable()).getBitmap();
                Log.d("checkRotate", "checkRotate - 4 " + oldImage.getWidth() + " / " + oldImage.getHeight());

                Matrix mat = new Matrix();
                // The angle is the view's current rotation plus 90. For example, tempImage rotated
                // by 90 gives a 180-degree matrix, and 180 is also the value stored below.
                mat.postRotate(binding.tempImage.getRotation() + 90);
                float rotation = binding.tempImage.getRotation() + 90;
                // commit() writes the preference synchronously on the calling thread.
                preferences.editor.putFloat("rotate_value", rotation);
                preferences.editor.commit();
                // The bitmap is rebuilt with the matrix and filtering off. At a total of 90 or 270
                // degrees width and height swap, so 1000x1500 becomes 1500x1000.
                Bitmap bMapRotate = Bitmap.createBitmap(oldImage, 0, 0, oldImage.getWidth(), oldImage.getHeight(), mat, false);
                Log.d("checkRotate", "checkRotate - 5 " + bMapRotate.getWidth() + " / " + bMapRotate.getHeight());
                // Display is handed to the UI thread, so this method does not need to run there.
                this.runOnUiThread(new ShowRotatedBitmapTask(this, bMapRotate));
            } else {
                setImageToImageView(myBitmap);
            }
        } else {
            // With no file to show, for example an empty preview list, the activity closes.
            finish();
        }

    }

    /**
     * Shows the progress indicator. No method in this class hides it again.
     */
    public final void showProgress() {
        Log.d("checkRotate", "showProgress: ");
        System.out.println("CroppingActivityV3.showProgress");
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.animate();
    }

    /**
     * The document path is fixed at construction from the static documentRootDirectory plus the
     * hidden ".PDFScanner/" folder.
     */
    public CroppingActivityV3() {
        this.defaultDocumentPath = AppDirectories.documentRootDirectory + ".PDFScanner/";
    }

    /**
     * The Save button is visible exactly when no apply is pending. invalidateOptionsMenu then
     * makes onPrepareOptionsMenu read applyPending again for the Apply item.
     */
    public final void refreshOptionsMenu() {
        if (!applyPending) {
            binding.saveButton.setVisibility(View.VISIBLE);
        } else binding.saveButton.setVisibility(View.GONE);
        invalidateOptionsMenu();
    }

    /**
     * Outside preview mode it titles the toolbar for editing, hides delete, share and export, and
     * shows Save. In preview mode it uses the folder name as the title and does the reverse.
     * onResume calls it again, so the layout follows previewMode each time the activity returns.
     */
    public final void updateToolbarState() {

        if (!AppDirectories.previewMode) {
            this.setUpToolBar2(com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.id.mToolBar, this.getResources().getString(com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.string.edit_document), true);
            binding.deletebtn.setVisibility(View.GONE);
            binding.linearLayout.setVisibility(View.GONE);
            binding.layoutShare.setVisibility(View.GONE);
            binding.layoutExport.setVisibility(View.GONE);
            binding.saveButton.setVisibility(View.VISIBLE);
            refreshOptionsMenu();
        } else {
            this.setUpToolBar2(com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.id.mToolBar, AppDirectories.folderName, true);
            binding.deletebtn.setVisibility(View.VISIBLE);
            binding.linearLayout.setVisibility(View.VISIBLE);
            binding.layoutShare.setVisibility(View.VISIBLE);
            binding.layoutExport.setVisibility(View.VISIBLE);

            binding.saveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Writes an edited page to disk off the main thread and then refreshes the visible pager page.
     * It keeps only a WeakReference, so a pending save does not keep a destroyed activity in
     * memory.
     */
    public static final class SaveImageTask extends AsyncTask<Bitmap, Void, String> {

        public final WeakReference<CroppingActivityV3> activityRef;

        public SaveImageTask(WeakReference<CroppingActivityV3> activityRef) {
            this.activityRef = activityRef;
        }

        /**
         * The result is the saved path, or null when the save failed.
         */
        @Override
        public final String doInBackground(Bitmap... bitmaps) {
            if (activityRef.get() != null) {
                final CroppingActivityV3 activity = activityRef.get();
                // Only the first bitmap is saved. The write runs on the executor's worker thread.
                return activity.saveImageToFile(bitmaps[0]);
            }
            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread. If the activity has already been collected, the result is
            // dropped without any message.
            if (activityRef.get() != null) {
                final CroppingActivityV3 activity = activityRef.get();

                // A null path means saveImageToFile failed, so only an error toast appears and the
                // pager is left alone.
                if (result == null) {
                    Toast.makeText(activity, R.string.file_create_error, Toast.LENGTH_SHORT).show();
                } else if (!AppDirectories.previewMode) {
                    // The page index is read when the save finishes, not when it started, and the
                    // fragment at that index is refreshed before the adapter rebinds it.
                    PageAdapter adapter = activity.multiImagesAdapter;
                    int position = activity.binding.viewPager2.getCurrentItem();
                    System.out.println("MultiImagesAdapter.updateItem " + position);
                    // A slot is null for a page whose fragment was never created. In that case
                    // only notifyItemChanged runs.
                    ImageFragment fragment = adapter.fragments[position];
                    if (fragment != null) {
                        fragment.refresh();
                    }
                    adapter.notifyItemChanged(position);
                } else {
                    // Preview mode uses the other adapter type, but the refresh steps are the
                    // same.
                    Log.d("checkAdapter", "onCreate4 : " + activity.previewAdapter + " / " + activity.binding.viewPager2.getCurrentItem());
                    Log.d("viewCount", "onOptionsItemSelected 2 : " + activity.binding.viewPager2.getCurrentItem());
                    MultiImagesAdapter adapter = activity.previewAdapter;
                    int position = activity.binding.viewPager2.getCurrentItem();
                    System.out.println("PreviewMultiImagesAdapter.updateItem " + position);
                    ImageLoggingFragment fragment = adapter.fragments[position];
                    if (fragment != null) {
                        fragment.refresh();
                    }
                    adapter.notifyItemChanged(position);
                }
                // Runs after every result, whether the save succeeded or failed.
                activity.handleViewVisibility(activity.binding.viewPager2, false);
            }
        }

    }

    /**
     * Writes the bitmap as <dir>/<fileName> and returns that path, or null on failure. Outside
     * preview mode dir is documentRootDirectory + "PDFScannerCrop". In preview mode it is
     * documentRootDirectory + ".PDFScanner/" + folderName. For example, root "/r/" and folder
     * "Doc1" give "/r/.PDFScanner/Doc1/<fileName>". It runs on SaveImageTask's worker thread and
     * reads fileName from there.
     */
    private String saveImageToFile(Bitmap bm) {
        Log.d("sssddds", "onOptionsItemSelected 2: " + bm.toString());

        File file = null;
        if (!AppDirectories.previewMode) {
            Log.d("Hello A11", "getDocumentRootDirectory: " + AppDirectories.documentRootDirectory);
            file = new File(AppDirectories.documentRootDirectory +
                    "PDFScannerCrop");
        } else {
            String folder = AppDirectories.folderName;
            Log.d("Hello A11", "getDocumentRootDirectory: " + AppDirectories.documentRootDirectory);
            file = new File(AppDirectories.documentRootDirectory + ".PDFScanner/" + folder);
        }

        // The result of mkdirs is not checked. A directory that cannot be created shows up as an
        // exception from FileOutputStream, which is handled below.
        if (!file.exists()) {
            file.mkdirs();
        }
        File f = new File(file, fileName);
        Log.d("fileNamesi", "getImageUri 2 : " + fileName + " / " + f.getPath());
        System.out.println("CroppingActivityV3.getImageUri 1 " + f);
        // Any existing file is removed first, so the new JPEG replaces the old page instead of
        // being appended to it.
        if (f.exists()) {
            Log.d("fileNames", "delete : " + fileName + " / " + f.getPath());
            System.out.println("CroppingActivityV3.getImageUri 2 " + f);
            f.delete();

            System.out.println("CroppingActivityV3.getImageUri 3 " + f);
        }

        FileOutputStream out = null;
        // JPEG at quality 90. Failures are logged, the partial file is removed and null is
        // returned.
        try {
            out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            f.delete();
            return null;
        }
        // The path returned is the one SaveImageTask treats as success.
        return f.getPath();
    }

    /**
     * A null bitmap is silently ignored. Saves go to the parallel THREAD_POOL_EXECUTOR instead of
     * AsyncTask's default serial executor, so two saves can run at the same time.
     */
    public final void saveBitmapAsync(Bitmap bitmap) {
        if (bitmap != null) {
            new SaveImageTask(new WeakReference<>(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bitmap);
        }
    }

    /**
     * Gives the same button visibility as the non-preview branch of updateToolbarState, but
     * without changing the title or refreshing the menu.
     */
    public final void hideEditControls() {
        binding.deletebtn.setVisibility(View.GONE);
        binding.linearLayout.setVisibility(View.GONE);
        binding.layoutShare.setVisibility(View.GONE);
        binding.layoutExport.setVisibility(View.GONE);
        binding.saveButton.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the layout with no parent and looks up each required child in turn. Only a fully
     * resolved layout produces a binding. Some views are only checked for presence and never
     * stored, among them btn_layout, guideline, mToolBar, nextImage and previousImage.
     */
    @Override
    public final void bindView() {
        View v = getLayoutInflater().inflate(com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.layout.cropping_activity_v3, null, false);
        int id = R.id.adsbanner;
        LinearLayout adsbanner = ViewBindings.findChildViewById(v, id);
        if (adsbanner != null) {
            id = R.id.btn_layout;
            LinearLayout btn_layout = ViewBindings.findChildViewById(v, id);
            if (btn_layout != null) {
                id = R.id.cropImageView;
                CropImageView cropImageView = ViewBindings.findChildViewById(v, id);
                if (cropImageView != null) {
                    id = R.id.deletebtn;
                    ImageView deletebtn = ViewBindings.findChildViewById(v, id);
                    if (deletebtn != null) {
                        id = R.id.fragmentContainer12;
                        FrameLayout fragmentContainer12 = ViewBindings.findChildViewById(v, id);
                        if (fragmentContainer12 != null) {
                            id = R.id.frameLayout11;
                            FrameLayout frameLayout = ViewBindings.findChildViewById(v, id);
                            if (frameLayout != null) {
                                id = com.applovin.mediation.adapters.facebook.R.id.guideline;
                                Guideline guideline = ViewBindings.findChildViewById(v, id);
                                if (guideline != null) {
                                    id = R.id.layout_back;
                                    LinearLayout layout_back = ViewBindings.findChildViewById(v, id);
                                    if (layout_back != null) {
                                        id = R.id.layout_bottom;
                                        RelativeLayout layout_bottom = ViewBindings.findChildViewById(v, id);
                                        if (layout_bottom != null) {
                                            id = R.id.layout_crop;
                                            LinearLayout layout_crop = ViewBindings.findChildViewById(v, id);
                                            if (layout_crop != null) {
                                                id = R.id.layout_export;
                                                LinearLayout layout_export = ViewBindings.findChildViewById(v, id);
                                                if (layout_export != null) {
                                                    id = R.id.layout_filter;
                                                    LinearLayout layout_filter = ViewBindings.findChildViewById(v, id);
                                                    if (layout_filter != null) {
                                                        id = R.id.layout_retake;
                                                        LinearLayout layout_retake = ViewBindings.findChildViewById(v, id);
                                                        if (layout_retake != null) {
                                                            id = R.id.layout_rotate;
                                                            LinearLayout layout_rotate = ViewBindings.findChildViewById(v, id);
                                                            if (layout_rotate != null) {
                                                                id = R.id.layout_share;
                                                                LinearLayout layout_share = ViewBindings.findChildViewById(v, id);
                                                                if (layout_share != null) {
                                                                    id = com.appnext.R.id.linearLayout;
                                                                    LinearLayout linearLayout = ViewBindings.findChildViewById(v, id);
                                                                    if (linearLayout != null) {
                                                                        id = R.id.loadingView;
                                                                        RelativeLayout loadingView = ViewBindings.findChildViewById(v, id);
                                                                        if (loadingView != null) {
                                                                            id = R.id.loadingViewProgress;
                                                                            ProgressBar loadingViewProgress = ViewBindings.findChildViewById(v, id);
                                                                            if (loadingViewProgress != null) {
                                                                                id = R.id.mToolBar;
                                                                                MaterialToolbar mToolBar = ViewBindings.findChildViewById(v, id);
                                                                                if (mToolBar != null) {
                                                                                    id = R.id.mulitImagesCount;
                                                                                    MaterialTextView mulitImagesCount = ViewBindings.findChildViewById(v, id);
                                                                                    if (mulitImagesCount != null) {
                                                                                        id = R.id.nextImage;
                                                                                        RelativeLayout nextImage = ViewBindings.findChildViewById(v, id);
                                                                                        if (nextImage != null) {
                                                                                            id = R.id.originalImage;
                                                                                            ShapeableImageView originalImage = ViewBindings.findChildViewById(v, id);
                                                                                            if (originalImage != null) {
                                                                                                id = R.id.previousImage;
                                                                                                RelativeLayout previousImage = ViewBindings.findChildViewById(v, id);
                                                                                                if (previousImage != null) {
                                                                                                    id = com.applovin.mediation.adapters.facebook.R.id.progressBar;
                                                                                                    AVLoadingIndicatorView progressBar = ViewBindings.findChildViewById(v, id);
                                                                                                    if (progressBar != null) {
                                                                                                        id = R.id.rl_filter;
                                                                                                        LinearLayout rl_filter = ViewBindings.findChildViewById(v, id);
                                                                                                        if (rl_filter != null) {
                                                                                                            id = R.id.rv;
                                                                                                            RecyclerView rv = ViewBindings.findChildViewById(v, id);
                                                                                                            if (rv != null) {
                                                                                                                id = R.id.save_button;
                                                                                                                AppCompatTextView save_button = ViewBindings.findChildViewById(v, id);
                                                                                                                if (save_button != null) {
                                                                                                                    id = R.id.seekbar;
                                                                                                                    SeekBar seekbar = ViewBindings.findChildViewById(v, id);
                                                                                                                    if (seekbar != null) {
                                                                                                                        id = R.id.tab_layout;
                                                                                                                        TabLayout tab_layout = ViewBindings.findChildViewById(v, id);
                                                                                                                        if (tab_layout != null) {
                                                                                                                            id = R.id.tempImage;
                                                                                                                            ShapeableImageView tempImage = ViewBindings.findChildViewById(v, id);
                                                                                                                            if (tempImage != null) {
                                                                                                                                id = R.id.transparentView;
                                                                                                                                View transparentView = ViewBindings.findChildViewById(v, id);
                                                                                                                                if (transparentView != null) {
                                                                                                                                    id = R.id.viewPager2;
                                                                                                                                    ViewPager2 viewPager2 = ViewBindings.findChildViewById(v, id);
                                                                                                                                    if (viewPager2 != null) {
                                                                                                                                        // The root view is cast to RelativeLayout, so the
                                                                                                                                        // layout's top element must be one.
                                                                                                                                        binding = new CroppingActivityV3Binding((RelativeLayout) v, adsbanner, cropImageView, deletebtn,
                                                                                                                                                fragmentContainer12, frameLayout, layout_back, layout_bottom, layout_crop,
                                                                                                                                                layout_export, layout_filter, layout_retake, layout_rotate, layout_share,
                                                                                                                                                linearLayout, loadingView, originalImage, progressBar, rl_filter, rv,
                                                                                                                                                save_button, seekbar, tab_layout, tempImage, transparentView, viewPager2);
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, so the message names the first view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @Override
    public final View getView() {
        return binding.rootView;
    }

    /**
     * Fills the ad banner and toolbar, builds the presenter from the intent extras, and sets up
     * the views for the selection mode. It then creates the pager adapter, tab labels, page-change
     * loader and button handlers. Everything from the adapter onward runs whatever the mode is,
     * including a null mode.
     */
    @Override
    public final void initialize() {
        binding.adsbanner.addView(getBannerHeader());
        updateToolbarState();

        preferences = new PrefsEditor(this);

        // Failures while building the presenter are swallowed. With no extras, for example,
        // getExtras() throws inside this block and presenter stays null.
        try {
            intent = getIntent();
            if (intent != null) {
                int selectedType = intent.getExtras().getInt("selectContent");
                // Content type 7 builds the presenter from the "_seclected_dir" directory string.
                // Any other type passes the int itself.
                if (selectedType == 7) {
                    String selectedDirectory = intent.getExtras().getString("_seclected_dir");
                    presenter = new CropPresenter(this, new CropModel(), selectedDirectory);
                } else {
                    presenter = new CropPresenter(this, new CropModel(), selectedType);
                }

            }

        } catch (Exception exc) {
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imageUri = extras.getString("image_uri");
        }
        Log.d("sssddff", "observer: Robin " + getPathListSingleton());
        // A null selectionMode skips all of the mode-specific view setup below.
        mode = this.getPathListSingleton().selectionMode;
        Log.d("sssddff", "observer: " + mode);
        if (mode != null) {
            // Single mode is compared with exact case, while the later modes use equalsIgnoreCase.
            if (mode.equals(getResources().getString(com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.string.single))) {
                applyPending = true;
                // Without an image_uri, single mode only sets up its views and nothing is decoded
                // here.
                if (imageUri != null) {
                    Uri uri = Uri.parse(imageUri);
                    Log.d("Hello A11", "getUriPathFromObserver: " + uri + " // " + uri.getPath() + "//" + uri.getEncodedPath() + " // " + Uri.parse(String.valueOf(uri)));
                    handleViewVisibility(binding.loadingView, false);
                    // Decodes the page on the background scheduler; the result is shown on the main thread
                    Completable.fromAction(new l0_2(CroppingActivityV3.this, uri)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe();

                }
                handleViewVisibility(binding.layoutRetake, false);
                handleViewVisibility(binding.tabLayout, true);
                handleViewVisibility(binding.viewPager2, true);
                handleViewVisibility(binding.cropImageView, false);
                handleViewVisibility(binding.originalImage, true);
                // Set so that the first Apply commits a crop.
                cropPending = true;
            } else if (mode.equalsIgnoreCase(getResources().getString(com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.string.gallery))) {
                // Gallery mode loads no image here. Its page arrives through onActivityResult or
                // the pager.
                applyPending = true;

                handleViewVisibility(binding.tabLayout, true);
                handleViewVisibility(binding.layoutRetake, true);
                handleViewVisibility(binding.viewPager2, true);
                handleViewVisibility(binding.cropImageView, false);
                handleViewVisibility(binding.originalImage, true);
            } else if (mode.equalsIgnoreCase(getResources().getString(com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.string.preview_page))) {
                // Preview-page mode shows pages from previewPaths.
                Log.d("sssddff", "observer:pager " + this.getPathListSingleton().previewPaths.size());
                // A single preview page calls handleViewVisibility(tabLayout, true), since there
                // is only one tab.
                if (this.getPathListSingleton().previewPaths.size() == 1) {
                    handleViewVisibility(binding.tabLayout, true);
                }
                // The current item is read before the pager has an adapter, so the first page
                // loads.
                loadPageImage(binding.viewPager2.getCurrentItem());
                // The loading view is switched with handleViewVisibility(..., true) after a fixed
                // 2000 ms, not when decoding ends.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> handleViewVisibility(binding.loadingView, true), 2000);
                handleViewVisibility(binding.layoutRetake, true);
                handleViewVisibility(binding.cropImageView, true);
                handleViewVisibility(binding.originalImage, true);
                handleViewVisibility(binding.tempImage, true);
            } else {
                // This covers multiple mode and any other unmatched mode, and sizes by multiPaths.
                Log.d("sssddff", "observer:multi " + this.getPathListSingleton().multiPaths.size());
                if (this.getPathListSingleton().multiPaths.size() == 1) {
                    handleViewVisibility(binding.tabLayout, true);
                }
                loadPageImage(binding.viewPager2.getCurrentItem());
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> handleViewVisibility(binding.loadingView, true), 2000);
                handleViewVisibility(binding.layoutRetake, true);
                handleViewVisibility(binding.cropImageView, true);
                handleViewVisibility(binding.originalImage, true);
                handleViewVisibility(binding.tempImage, true);
            }
        }
        // The adapter type follows previewMode. SaveImageTask later uses the same test to pick
        // which one to refresh.
        if (!AppDirectories.previewMode) {
            multiImagesAdapter = new PageAdapter(getSupportFragmentManager(), getLifecycle());
            binding.viewPager2.setAdapter(multiImagesAdapter);
        } else {
            Log.d("checkAdapter", "onCreate1 : " + previewAdapter);
            previewAdapter = new MultiImagesAdapter(getSupportFragmentManager(), getLifecycle());
            Log.d("checkAdapter", "onCreate2 : " + previewAdapter);
            binding.viewPager2.setAdapter(previewAdapter);
            Log.d("checkAdapter", "onCreate3 : " + previewAdapter);
        }

        // Tabs are labelled from one: position 0 shows "1" and position 2 shows "3".
        new TabLayoutMediator(binding.tabLayout, binding.viewPager2,
                (tab, position) -> tab.setText(String.valueOf(position + 1))
        ).attach();

        // Each page selection starts an ImageLoadTask for the new position on a new thread, so
        // fast swipes can run several loads at once.
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                new Thread(new ImageLoadTask(CroppingActivityV3.this, position)).start();
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Each control gets a shared listener class built with this activity and an integer
        // argument. What the integer selects is decided inside those classes.
        binding.layoutFilter.setOnClickListener(new app.camera.ui.ActionClickListener(this, 1));
        binding.saveButton.setOnClickListener(new app.camera.ui.SaveClickListener(this, 1));
        binding.layoutCrop.setOnClickListener(new NavigationClickListener(this, 2));
        binding.layoutShare.setOnClickListener(new DialogClickListener(this, 1));
        binding.layoutRetake.setOnClickListener(new NavigationClickListener2(this, 1));
        binding.layoutBack.setOnClickListener(new DialogClickListener2(this, 2));
        binding.layoutRotate.setOnClickListener(new ClickDispatcher(this, 2));
        binding.layoutExport.setOnClickListener(new DispatchClickListener(this, 1));
        binding.deletebtn.setOnClickListener(new app.calculator.ActionClickListener(this, 2));
        // Seek bar changes go to BrightnessSeekListener, which is given this activity.
        binding.seekbar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
    }


    /**
     * Only RESULT_OK results are dispatched by request code. RESULT_CANCELED finishes the activity
     * for every request, and other result codes are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bitmap bm = null;
            // Request 9 reloads the presenter's image file upright, going through the presenter's
            // model and view.
            if (requestCode == 9) {
                CropPresenter currentPresenter = this.presenter;
                CropModel model = currentPresenter.model;
                File file = model.imageFile;
                try {
                    ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                    // EXIF orientation 6 gives 90 degrees, 3 gives 180, 8 gives 270, and any other
                    // value, including the default 1, gives 0. A portrait photo stored with tag 6
                    // is therefore turned a quarter turn before cropping.
                    int orientation = exif.getAttributeInt("Orientation", 1);
                    int degree = 0;
                    if (orientation == 6) {
                        degree = 90;
                    } else if (orientation == 3) {
                        degree = 180;
                    } else if (orientation == 8) {
                        degree = 270;
                    }

                    Matrix matrix = new Matrix();
                    matrix.postRotate((float) degree);
                    // If decoding fails nothing reaches the crop view, and no message is shown.
                    Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), (BitmapFactory.Options) null);
                    if (decoded != null) {
                        // Filtering is on here, unlike the rotate path in loadPageImage.
                        Bitmap rotatedBitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                        CroppingActivityV3 view = (CroppingActivityV3) currentPresenter.view;
                        view.binding.cropImageView.setImageToCrop(rotatedBitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


            } else if (requestCode == 10) {
                // Request 10 reads the file path from the DATA column of the returned content URI;
                // a missing row, column or path leaves the result unhandled.
                Log.d("aaaaaaddd", "onActivityResult: ");
                // data is dereferenced without a null check, so an OK result must carry an intent.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
                Cursor cursor = MainApplication.context.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[1]);
                    // The first cursor only decides whether the item is a video by its ".mp4"
                    // suffix. The path is then queried again below.
                    String filePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                    cursor.close();
                    if (filePath != null && !filePath.endsWith(".mp4")) {
                        CropPresenter currentPresenter = this.presenter;
                        Log.d("aaaaaaddd", "onGalleryActivityResult: ");
                        Log.d("aaaaaaddd", "onGalleryActivityResult: ");
                        Uri galleryImage = data.getData();
                        String[] galleryColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
                        Cursor galleryCursor = MainApplication.context.getContentResolver().query(galleryImage, galleryColumns, null, null, null);
                        if (galleryCursor != null) {
                            // The second lookup does not check moveToFirst or the column index. It
                            // relies on the first query having just found the same row.
                            galleryCursor.moveToFirst();
                            String galleryPath = galleryCursor.getString(galleryCursor.getColumnIndex(galleryColumns[1]));
                            galleryCursor.close();
                            if (!galleryPath.endsWith(".mp4")) {
                                Log.d("aaaaaa", "getBitmap: " + galleryPath);
                                if (!galleryPath.endsWith(".mp4")) {
                                    try {
                                        // Any decoding error is swallowed, and bm stays null. The
                                        // null is still passed to setImageToImageView.
                                        bm = AppUtil.decodeSampledBitmap(new File(galleryPath));
                                    } catch (Exception e) {
                                    }
                                } else {
                                    Log.d("aaaaaaa", "getBitmap: else ");
                                }
                                ((CroppingActivityV3) currentPresenter.view).setImageToImageView(bm);
                            }
                        }

                    } else if (filePath != null) {
                        // A video pick shows a toast and opens MainActivityV3, but this activity
                        // is not finished.
                        Toast.makeText(this, "Select Only Images", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(this, MainActivityV3.class));
                    }
                }

            } else if (requestCode == 991) {
                // Request 991 continues to CamPreviewActivity and closes this screen.
                if (folderName != null) AppDirectories.folderName = folderName;
                Intent previewIntent = new Intent(this, CamPreviewActivity.class);
                // Multiple mode sends the folder list under "Previewfolder", and every other mode
                // sends a single folder string under the same key.
                if (getString(com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.string.multiple).equals(getPathListSingleton().selectionMode)) {
                    previewIntent.putStringArrayListExtra("Previewfolder", multiFolderList);
                } else {
                    previewIntent.putExtra("Previewfolder", previewFolder);
                }
                previewIntent.putExtra("OpenFolder", openFolder);
                previewIntent.putExtra("FolderName", folderName);
                startActivity(previewIntent);
                // The full-screen ad is requested before finish(), and the success toast comes
                // after it.
                showFullAds();
                finish();
                Toast.makeText(this, "Document saved successfully", Toast.LENGTH_SHORT).show();

            }
        } else if (resultCode == RESULT_CANCELED) {
            // Finishes for a cancelled result of any request code.
            finish();
        }
    }

    /**
     * Logs the back-button event, then runs the same exit check as the system back key.
     */
    public void onBackClick(View it) {
        AnalyticsLogger.logEvent(this, "PDF_SCANNER_CROPPING_PAGE_BACK_BUTTON");
        confirmExit();
    }

    /**
     * super is not called, so back only closes the activity through confirmExit.
     */
    @Override
    public final void onBackPressed() {
        confirmExit();
    }

    /**
     * Inflates the Apply and Undo items. Their visibility is set in onPrepareOptionsMenu.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.menu.filter_menu, menu);
        Log.d("rrrrrrrrrrrrrrrrr", "onCreateOptionsMenu:1 ");
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Enters crop mode for the current page. While a filter is still pending it only asks the user
     * to apply it first. By then the tab layout is already hidden and the exporting and cropping
     * flags are already changed.
     */
    public void onCropClick(View it) {
        // Clearing exporting lets onPrepareOptionsMenu handle Apply again. Setting cropping keeps
        // Apply visible in preview-page mode.
        exporting = false;
        cropping = true;
        binding.tabLayout.setVisibility(View.GONE);
        AnalyticsLogger.logEvent(this, "PDF_SCANNER_CROPPING_PAGE_CROP_BUTTON");
        if (filterPending)
            Toast.makeText(this, com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.string.please_apply_image, Toast.LENGTH_SHORT).show();
        else {
            hideEditControls();
            Toast.makeText(this, "Processing...", Toast.LENGTH_SHORT).show();
            // Both flags are set so the next Apply crops, and the Save button hides through
            // refreshOptionsMenu.
            applyPending = true;
            cropPending = true;
            handleViewVisibility(binding.originalImage, true);
            handleViewVisibility(binding.cropImageView, false);
            invalidateOptionsMenu();
            refreshOptionsMenu();
            // rotateFlag is cleared before loadPageImage, so the page is decoded fresh from its
            // file and not rotated again.
            rotateFlag = false;
            // mode must be non-null here. In multiple and preview-page modes the current pager
            // page is reloaded into the views.
            if (mode.equalsIgnoreCase(getString(R.string.multiple)) || mode.equalsIgnoreCase(getString(R.string.preview_page))) {
                handleViewVisibility(binding.viewPager2, true);
                loadPageImage(binding.viewPager2.getCurrentItem());
            }
        }
    }

    /**
     * Asks for confirmation, then deletes the current page's file and closes. The No button only
     * cancels the dialog through CancelClickListener.
     */
    public void onDeleteImage(View it) {
        MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(this, R.style.Theme_MyApp_Dialog);
        alert.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corners));
        alert.setTitle(this.getResources().getString(R.string.delete_image));
        // On Yes, the file is taken from multiPaths outside preview mode and from previewPaths in
        // preview mode, at the pager's current index.
        alert.setMessage(this.getResources().getString(R.string.photo_delete_msg)).setPositiveButton(this.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        File file = null;
                        if (!AppDirectories.previewMode) {
                            String path = (String) getPathListSingleton().multiPaths.get(binding.viewPager2.getCurrentItem());
                            file = new File(path);
                        } else {
                            String path = (String) getPathListSingleton().previewPaths.get(binding.viewPager2.getCurrentItem());
                            file = new File(path);
                        }
                        file.delete();
                        // The entry is removed from previewPaths in both modes, even when the
                        // deleted file came from multiPaths.
                        getPathListSingleton().previewPaths.remove(binding.viewPager2.getCurrentItem());
                        Toast.makeText(CroppingActivityV3.this, CroppingActivityV3.this.getResources().getString(R.string.image_delete), Toast.LENGTH_SHORT).show();
                        // When the last preview page is gone, the main screen is started before
                        // this activity finishes.
                        if (getPathListSingleton().previewPaths.size() == 0) {
                            startActivity(new Intent(CroppingActivityV3.this, MainActivityV3.class));
                        }
                        // A local "CAM_PREVIEW_REFRESH" broadcast tells any receiver in the app
                        // that the page list changed.
                        Intent var = new Intent("CAM_PREVIEW_REFRESH");
                        LocalBroadcastManager.getInstance(CroppingActivityV3.this).sendBroadcast(var);
                        // The activity finishes after every confirmed delete, whether or not pages
                        // remain.
                        finish();

                    }
                })
                .setNegativeButton(this.getResources().getString(R.string.no), new CancelClickListener()).create().show();


    }

    /**
     * Releases ads, then detaches this activity from the presenter and passes the presenter's
     * image file to CropModel.cleanUp. A presenter left null by initialize skips that step.
     */
    @Override
    public final void onDestroy() {
        AdManager.destroy();
        super.onDestroy();
        CropPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.view = null;
            CropModel.cleanUp(currentPresenter.model.imageFile);
        }

    }

    public void onExportImage(View it) {
        exporting = true;
        AnalyticsLogger.logEvent(this, "PDF_SCANNER_FILE_ITEM_LANDING_EXPORT");
        ArrayList<String> shareItems = new ArrayList<String>();
        // The page comes from previewPaths whatever the mode, at the pager's current index.
        String filePath = (String) this.getPathListSingleton().previewPaths.get(binding.viewPager2.getCurrentItem());
        Uri transferFile = Uri.fromFile(new File(filePath));
        shareItems.add(transferFile.toString());
        // A HashSet is Serializable, so putExtra stores it as a Serializable extra.
        HashSet<File> transferFileSet = new HashSet<File>();
        File file = new File(transferFile.getPath());
        transferFileSet.add(file);
        Intent intent = new Intent(this, ShareDetailsActivity.class);
        intent.putExtra("shareList", shareItems);
        intent.putExtra("hashset", transferFileSet);
        intent.putExtra("title", "Export");
        this.startActivity(intent);
        Log.d("rrrrrrrrrrrrrrrrr", "onCreateOptionsMenu:3 ");
    }

    /**
     * Apply first sets the bottom bar for the mode, then commits the first pending edit in the
     * order undo, crop, filter, plain apply. In single and gallery modes the result is shown in
     * place. In the other modes it is saved through SaveImageTask. Undo copies originalImage back
     * into tempImage.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_apply) {
            // The mode is reloaded because the path list may have changed since initialize.
            mode = this.getPathListSingleton().selectionMode;
            if (mode.equalsIgnoreCase(getResources().getString(R.string.preview_page))) {
                binding.deletebtn.setVisibility(View.VISIBLE);
                binding.linearLayout.setVisibility(View.VISIBLE);
                binding.layoutShare.setVisibility(View.VISIBLE);
                binding.layoutExport.setVisibility(View.VISIBLE);
                binding.saveButton.setVisibility(View.GONE);
                item.setVisible(false);
                // handleViewVisibility(tabLayout, true) runs when there is exactly one preview
                // page, and false otherwise. Multiple mode uses the same rule with multiPaths.
                if (this.getPathListSingleton().previewPaths.size() == 1) {
                    handleViewVisibility(binding.tabLayout, true);
                } else {
                    handleViewVisibility(binding.tabLayout, false);
                }
            } else {
                if (mode.equalsIgnoreCase(getResources().getString(R.string.single)) || mode.equalsIgnoreCase(getResources().getString(R.string.gallery))) {
                    handleViewVisibility(binding.tabLayout, true);
                } else {
                    if (this.getPathListSingleton().multiPaths.size() == 1) {
                        handleViewVisibility(binding.tabLayout, true);
                    } else {
                        handleViewVisibility(binding.tabLayout, false);
                    }
                }
            }
            // Undo is committed from tempImage's bitmap after the filter strip closes. This needs
            // tempImage to hold a BitmapDrawable.
            if (undoPending) {
                updateViewVisibility(false);
                undoPending = false;
                Bitmap draw = ((BitmapDrawable) binding.tempImage.getDrawable()).getBitmap();
                Log.d("sssddds", "onOptionsItemSelected 1: " + draw.toString());
                if (mode.equalsIgnoreCase(getResources().getString(R.string.single)) || mode.equalsIgnoreCase(getResources().getString(R.string.gallery))) {
                    Log.d("checkApply", "onOptionsItemSelected if : ");
                    setImageToImageView(draw);
                    handleViewVisibility(binding.tabLayout, true);
                    handleViewVisibility(binding.originalImage, false);
                } else {
                    Log.d("checkApply", "onOptionsItemSelected else: ");
                    saveBitmapAsync(draw);
                }
            } else if (cropPending) {
                // The crop view's current selection is cut out, and the crop view is then hidden.
                Bitmap bitmap = binding.cropImageView.crop();
                binding.cropImageView.setVisibility(View.GONE);
                cropPending = false;
                if (mode.equalsIgnoreCase(getResources().getString(R.string.single)) || mode.equalsIgnoreCase(getResources().getString(R.string.gallery))) {
                    setImageToImageView(bitmap);
                    handleViewVisibility(binding.tabLayout, true);
                    binding.originalImage.setVisibility(View.VISIBLE);
                } else {
                    saveBitmapAsync(bitmap);
                }
            } else if (filterPending) {
                // A pending filter is committed from originalImage's bitmap, not from tempImage.
                Bitmap drawable = ((BitmapDrawable) binding.originalImage.getDrawable()).getBitmap();
                Log.d("aazzz", "onOptionsItemSelected: " + drawable.getWidth() + " / " + drawable.getHeight());
                filterPending = false;
                if (mode.equalsIgnoreCase(getResources().getString(R.string.single)) || mode.equalsIgnoreCase(getResources().getString(R.string.gallery))) {
                    setImageToImageView(drawable);
                    handleViewVisibility(binding.tabLayout, true);
                    binding.originalImage.setVisibility(View.VISIBLE);
                } else {
                    handleViewVisibility(binding.originalImage, true);
                    saveBitmapAsync(drawable);
                }
            } else if (applyPending) {
                // With only applyPending set, the crop view is cropped again and the result is
                // shown.
                handleViewVisibility(binding.originalImage, false);
                handleViewVisibility(binding.cropImageView, true);
                setImageToImageView(binding.cropImageView.crop());
            }

            // Outside preview mode every Apply clears applyPending and refreshes the menu, so
            // Apply disappears and Save returns.
            if (!AppDirectories.previewMode) {
                applyPending = false;
                invalidateOptionsMenu();
                refreshOptionsMenu();
            }
            // In preview-page mode, clearing cropping makes onPrepareOptionsMenu hide Apply.
            if (mode.equalsIgnoreCase(getResources().getString(R.string.preview_page))) {
                cropping = false;
                invalidateOptionsMenu();
            }
        } else if (item.getItemId() == R.id.action_undo) {
            // Undo needs originalImage to hold a BitmapDrawable.
            Bitmap drawable = ((BitmapDrawable) binding.originalImage.getDrawable()).getBitmap();
            binding.tempImage.setImageBitmap(drawable);
        }
        // super runs for every item, including the two handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * exporting is set by share and export and cleared by crop. cropping is set by crop and
     * cleared by Apply in preview-page mode. Both are read by onPrepareOptionsMenu.
     */
    public boolean exporting = false;
    public boolean cropping = false;

    /**
     * The first check applies applyPending to Apply unless exporting is set. The preview-page
     * check comes after it and overrides it. For example, preview page with applyPending true and
     * cropping false: Apply is first shown, then hidden. Undo is hidden on every pass.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        Log.d("sssssssssssdddddddddd", "onPrepareOptionsMenu: ");
        if (!exporting) {
            MenuItem itemApply = menu.findItem(R.id.action_apply);
            itemApply.setVisible(applyPending);
        }
        mode = this.getPathListSingleton().selectionMode;
        if (mode != null && mode.equalsIgnoreCase(getResources().getString(R.string.preview_page))) {
            if (cropping) {
                MenuItem itemApply = menu.findItem(R.id.action_apply);
                itemApply.setVisible(applyPending);
            } else {
                MenuItem itemApply = menu.findItem(R.id.action_apply);
                itemApply.setVisible(false);
            }
        }
        MenuItem itemUndo = menu.findItem(R.id.action_undo);
        itemUndo.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Toolbar and buttons are re-evaluated on each resume, so returning from share or export
     * restores the layout for the current previewMode.
     */
    @Override
    public final void onResume() {
        super.onResume();
        updateToolbarState();
    }

    /**
     * Sends the current preview page through the system chooser. It uses a FileProvider URI whose
     * authority is the package name plus ".provider", which must match the provider declared for
     * the app. Read permission on the URI is granted to the receiver. AdManager.showAdOnResume is
     * cleared before leaving, and exporting is set so Apply's visibility is no longer taken from
     * applyPending.
     */
    public void onShareImage(View it) {
        AdManager.showAdOnResume = false;
        exporting = true;
        String authority = getPackageName() + ".provider";
        String filePath = (String) this.getPathListSingleton().previewPaths.get(binding.viewPager2.getCurrentItem());
        Uri photoURI = FileProvider.getUriForFile(this, authority, new File(filePath));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getString(com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.string.share)));
        Log.d("rrrrrrrrrrrrrrrrr", "onCreateOptionsMenu:4 ");

    }


}
