/*
 * Shows one scanned image, whose file path arrives in the launching intent, and lets the user
 * rotate, save, delete, retake, export or share it. bindView must run before initialize, because
 * initialize and every click handler reach the views through binding. The handlers share three
 * pieces of state: imageFile (the file on disk), rotatedBitmap (the latest in-memory rotation) and
 * edited (unsaved changes exist). A rotation stays in memory until the save menu item writes it to
 * a new JPEG and deletes the old file. Until then, back and retake ask the user to confirm.
 */
package com.tools.camscanner.landing.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBindings;

import analytics.AnalyticsLogger;

import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.ProcessingActivity;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.cropper.ui.CroppingActivityV3;
import com.wang.avi.AVLoadingIndicatorView;

import app.listeners.FlowClickListener;
import app.listeners.TermsClickListener;
import app.listeners.MiscClickListener;

import app.calculator.NavClickListener;
import app.capture.CameraClickListener;

import app.ui.listeners.LandingDialogListener;
import app.ui.listeners.DismissClickListener;
import app.ui.listeners.FinishClickListener;

import ads.loader.AdManager;
import events.ActionEvent;
import presenter.LandingPresenter;
import layout.LandingBinding;
import screen.BindableScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;

public class LandingActivity extends BaseActivity implements BindableScreen {

    public static final int ZERO = 0;

    /**
     * Holds the path of the displayed image file, not a folder. Save replaces it with the new
     * file's path, and retake forwards it to the cropper.
     */
    public String selectedDir;
    public String folderName;
    public LandingPresenter presenter;
    /**
     * Latest rotation result. Non-null means save has pixels to write. It is recycled in
     * onDestroy.
     */
    public Bitmap rotatedBitmap;
    public File imageFile;
    public LandingBinding binding;
    /**
     * Set by rotateClicked and cleared by a successful save. It controls whether the save item
     * shows and whether back and retake prompt first.
     */
    public boolean edited = false;
    /**
     * Chooses the save folder: the cloud directory when true, otherwise the named folder under the
     * scanner directory.
     */
    public boolean fromCloud;

    @Override
    public final void initialize() {
        AnalyticsLogger.logEvent(this, "PDF_SCANNER_FILE_ITEM_LANDING_PAGE");
        Intent intent = getIntent();
        // A missing extra reads as false, so the image is treated as a local folder file.
        fromCloud = intent.getBooleanExtra("_from_where", false);
        binding.layoutDelete.setVisibility(View.VISIBLE);
        binding.adsBanner.addView(getBannerHeader());
        // If the extras bundle or the path is missing, the NullPointerException is only printed.
        // imageFile, presenter and the toolbar then stay unset for the rest of the method.
        try {
            selectedDir = intent.getExtras().getString("_seclected_dir");
            folderName = intent.getExtras().getString("_selected_folder_name");

            Log.d("checkload", "onCreate: " + selectedDir);

            // The image is addressed by absolute path, and both save and delete act on this File.
            imageFile = new File(selectedDir);

            presenter = new LandingPresenter(this, null);

            HashSet<File> imageFiles = new HashSet<File>();
            imageFiles.add(imageFile);


            setUpToolBar(R.id.mToolBar, imageFile.getName(), true);


        } catch (Exception e) {
            System.out.println("here is the exception " + e);

        }

        System.out.println("LandingActivityV3.onCreate " + imageFile);

        // Glide loads the file asynchronously, so contentImage may still be empty if rotate is
        // tapped immediately.
        Glide.with(this).load(imageFile).into(binding.contentImage);

        showFullAds();


        binding.shareLayout.setOnClickListener(new FlowClickListener(this, 5));
        binding.retakeLayout.setOnClickListener(new TermsClickListener(this, 2));
        binding.layoutDelete.setOnClickListener(new NavClickListener(this, 2));
        // Back goes through backClicked, which asks for confirmation when a rotation is unsaved.
        binding.layoutBack.setOnClickListener(this::backClicked);
        binding.rotateLayout.setOnClickListener(new MiscClickListener(this, 1));
        binding.layoutExport.setOnClickListener(new CameraClickListener(this, 1));

    }

    @Override
    public final View getView() {
        return binding.root;
    }


    @Override
    public final void bindView() {
        // Inflating with a null parent gives a detached root. The layout's own root is used as a
        // RelativeLayout when the binding is built.
        final View root = getLayoutInflater().inflate(R.layout.activity_landing,null,false);
        int id = R.id.adsbanner;
        LinearLayout adsbanner = ViewBindings.findChildViewById(root, id);
        // The nested checks stop at the first missing view. Because id always holds the id just
        // looked up, the exception below names that missing view.
        if(adsbanner != null) {
            id = R.id.content_image;
            ShapeableImageView contentImage = ViewBindings.findChildViewById(root, id);
            if(contentImage != null) {
                id = R.id.layout_back;
                LinearLayout layoutBack = ViewBindings.findChildViewById(root, id);
                if(layoutBack != null) {
                    id = R.id.layout_bottom;
                    RelativeLayout layoutBottom = ViewBindings.findChildViewById(root, id);
                    if(layoutBottom != null) {
                        id = R.id.layout_delete_image;
                        LinearLayout layoutDeleteImage = ViewBindings.findChildViewById(root, id);
                        if(layoutDeleteImage != null) {
                            id = R.id.layout_export;
                            LinearLayout layoutExport = ViewBindings.findChildViewById(root, id);
                            if(layoutExport != null) {
                                id = R.id.layout_menu;
                                LinearLayout layoutMenu = ViewBindings.findChildViewById(root, id);
                                if(layoutMenu != null) {
                                    id = R.id.layout_note;
                                    LinearLayout layoutNote = ViewBindings.findChildViewById(root, id);
                                    if(layoutNote != null) {
                                        id = R.id.layout_Progress;
                                        LinearLayout layoutProgress = ViewBindings.findChildViewById(root, id);
                                        if(layoutProgress != null) {
                                            id = R.id.layout_retake;
                                            LinearLayout layoutRetake = ViewBindings.findChildViewById(root, id);
                                            if(layoutRetake != null) {
                                                id = R.id.layout_rotate;
                                                LinearLayout layoutRotate = ViewBindings.findChildViewById(root, id);
                                                if(layoutRotate != null) {
                                                    id = R.id.layout_share;
                                                    LinearLayout layoutShare = ViewBindings.findChildViewById(root, id);
                                                    if(layoutShare != null) {
                                                        id = R.id.mToolBar;
                                                        MaterialToolbar mToolBar = ViewBindings.findChildViewById(root, id);
                                                        if(mToolBar != null) {
                                                            id = com.applovin.mediation.adapters.facebook.R.id.progressBar;
                                                            AVLoadingIndicatorView progressBar = ViewBindings.findChildViewById(root, id);
                                                            if(progressBar != null) {
                                                                // Several of the views found above must exist but
                                                                // are not passed into the binding.
                                                                LandingBinding binding = new LandingBinding((RelativeLayout) root, adsbanner, contentImage, layoutBack, layoutDeleteImage, layoutExport,
                                                                        layoutRetake, layoutRotate, layoutShare);
                                                                this.binding = binding;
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
        // Reached only when some required child is absent from activity_landing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }






    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Called again after each invalidateOptionsMenu, so the items return to their XML defaults
        // before onPrepareOptionsMenu adjusts them.
        getMenuInflater().inflate(R.menu.landing_menu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        AdManager.getInstance();
        AdManager.destroy();
        // The bitmap is recycled after super.onDestroy, once the activity's views are being torn
        // down.
        super.onDestroy();

        if (rotatedBitmap != null) {
            rotatedBitmap.recycle();
            rotatedBitmap = null;
        }

        EventBus.getDefault().unregister(this);
        // Removes any sticky ActionEvent so it is not delivered again to later subscribers once
        // this screen is gone.
        ActionEvent event = EventBus.getDefault().getStickyEvent(ActionEvent.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            Log.d("checkload", "onOptionsItemSelected: if");
            imageFile.delete();
            showDeleteDialog();
        } else if (item.getItemId() == R.id.action_save) {
            Log.d("checkload", "onOptionsItemSelected: else");
            // Without a rotation there is nothing to write, so save does nothing.
            if (rotatedBitmap != null) {
                final File oldFile = imageFile;
                if (!fromCloud) {
                    // Local saves go to CAM_SCANNER_DIRECTORY/folderName/<currentTimeMillis>.jpg.
                    // Cloud saves go to CAM_SCANNER_CLOUD/Scanner_Data_<currentTimeMillis>.jpg.
                    // The timestamp gives each save its own name.
                    final String cameraPath = CAM_SCANNER_DIRECTORY + "/" + folderName;
                    final String name = System.currentTimeMillis() + ".jpg";
                    imageFile = new File(cameraPath, name);
                } else {
                    final String name = "Scanner_Data_" + System.currentTimeMillis() + ".jpg";
                    imageFile = new File(CAM_SCANNER_CLOUD, name);
                }
                try {
                    Log.d("checkload", "onOptionsItemSelected: try");
                    Log.d("checkload", "onOptionsItemSelected: 00" + imageFile);
                    FileOutputStream fos = new FileOutputStream(imageFile);
                    // The finally block closes the stream even if compress or flush throws. The
                    // exception then skips the deletion and state changes below.
                    try {
                        // JPEG quality 100 keeps compression loss to a minimum when saving the
                        // rotated page.
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    // The old file is removed only after the new one has been fully written, so a
                    // failed write never loses the original.
                    oldFile.delete();
                    processingLoader(ProcessingActivity.class,750);
                    // Clearing edited and invalidating the menu rebuilds it, which hides the save
                    // item again unless the XML shows it by default.
                    edited = false;
                    invalidateOptionsMenu();
                    // Later retake calls use the new path, so the cropper opens the saved rotated
                    // file.
                    selectedDir = imageFile.getPath();
                    Log.d("checkload", "onOptionsItemSelected: --- " + selectedDir);
                    Toast.makeText(this, "Saved Succesfully", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.d("checkload", "onOptionsItemSelected: catch " + e.getMessage());
                    // On failure the activity keeps pointing at the original file, which was not
                    // deleted.
                    imageFile = oldFile;
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The delete menu item is always hidden, which leaves deletion to the on-screen delete
        // button.
        menu.findItem(R.id.action_delete).setVisible(false);

        // Save is only ever switched on here, never off. Hiding it relies on the menu being
        // re-inflated after invalidateOptionsMenu.
        if (edited) {
            menu.findItem(R.id.action_save).setVisible(true);
        }

        return true;
    }

    @Override
    public final void onBackPressed() {
        if (edited) {
            // With unsaved edits, back shows a confirmation and the default back action is left to
            // the dialog's listener.
            showMessageOKCancel("Alert!", "Please save or else all progress will be lost !", new LandingDialogListener(this));
        } else {
            super.onBackPressed();
        }
    }

    public final void showDeleteDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(LandingActivity.this, R.style.Theme_MyApp_Dialog);
        builder.setBackground(ContextCompat.getDrawable(LandingActivity.this, R.drawable.round_corners));
        builder.setTitle(getResources().getString(R.string.delete_image));
        builder.setMessage(getResources().getString(R.string.photo_delete_msg))
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The file is deleted when the user confirms, and the screen then closes
                        // because it would have nothing left to show.
                        File dir = new File(imageFile.getAbsolutePath());
                        Log.d("checkload", "onOptionsItemSelected: yes");
                        dir.delete();

                        Toast.makeText(LandingActivity.this, getResources().getString(R.string.image_delete), Toast.LENGTH_SHORT).show();
                        finish();


                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), new CancelClickListener());
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void rotateClicked(View view) {
        AnalyticsLogger.logEvent(this, "PDF_SCANNER_FILE_ITEM_LANDING_PAGE_ROTATE");
        edited = true;
        invalidateOptionsMenu();
        // Assumes the image view currently holds a BitmapDrawable. After an earlier rotation this
        // is the previous rotatedBitmap, so turns add up: two clicks give 180 degrees from the
        // original while the view's own rotation stays 0.
        Bitmap bitmap = ((BitmapDrawable) binding.contentImage.getDrawable()).getBitmap();
        Matrix matrix = new Matrix();
        matrix.postRotate(binding.contentImage.getRotation() + 90);
        // A 90-degree turn swaps the dimensions, so a 1000x1500 page becomes 1500x1000. Filtering
        // is off because quarter turns map pixels exactly.
        rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        binding.contentImage.setImageBitmap(rotatedBitmap);
    }

    public void retakeClicked(View view) {
        AnalyticsLogger.logEvent(this, "PDF_SCANNER_FILE_ITEM_LANDING_PAGE_RETAKE");

        if (edited) {
            // The cropper would read the file on disk, which does not yet contain the rotation, so
            // it is blocked until the user saves.
            showMessageOKCancel("Alert!", "Please save the rotated document first!", new DismissClickListener());
        } else {
            // selectContent 7 and the current path tell CroppingActivityV3 which image to recrop.
            startActivity(new Intent(LandingActivity.this, CroppingActivityV3.class)
                    .putExtra("selectContent", 7).putExtra("_seclected_dir", selectedDir));
        }
        // Runs in both branches, so a full-screen ad is attempted even when retake is blocked.
        showFullAds();


    }

    public void onExportClicked(View view) {
        AnalyticsLogger.logEvent(this, "PDF_SCANNER_FILE_ITEM_LANDING_EXPORT");
        ArrayList<String> imagePaths = new ArrayList<>();
        imageFile.setReadable(true, false);
        Uri uri = Uri.fromFile(imageFile);
        imagePaths.add(uri.toString());
        HashSet<File> files = new HashSet<>();
        // The same file goes in twice: as a URI string in shareList and as a File in a HashSet,
        // which is Serializable and so can be an extra.
        files.add(new File(uri.getPath()));


        Intent intent = new Intent(this, ShareDetailsActivity.class);

        intent.putExtra("shareList", imagePaths);

        intent.putExtra("hashset", files);
        intent.putExtra("title", "Export");
        startActivity(intent);
    }

    public void deleteClicked(View view) {
        showDeleteDialog();
    }

    public void backClicked(View view) {
        AnalyticsLogger.logEvent(this, "PDF_SCANNER_FILE_ITEM_LANDING_PAGE_BACK");
        if (edited) {
            showMessageOKCancel("Alert!", "Please save or else all progress will be lost !", new FinishClickListener(this,0));
        } else {
            finish();
        }

    }

    public void submitClicked(View v) {
        AnalyticsLogger.logEvent(this, "PDF_SCANNER_FILE_ITEM_LANDING_PAGE_SHARE");
        // The authority must match the FileProvider declared in the manifest. getUriForFile throws
        // IllegalArgumentException for files outside the provider's configured paths.
        String authority = getPackageName() + ".provider";
        Uri uri = FileProvider.getUriForFile(this, authority, imageFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        // Without this grant the receiving app could not open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
    }

    // Lets dialog listeners run the default back behaviour, bypassing the unsaved-changes check
    public static void backPressedFromDialog(LandingActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * A static method cannot call super, so this instance wrapper reaches the activity's default
     * back handling and skips the unsaved-changes check in onBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
