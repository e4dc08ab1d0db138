/*
 * Shares a list of scanned image paths that arrive in the launching intent. It binds its layout by
 * hand and wires each share option to separate click handlers. For PDF output it asks for a name,
 * or a name and password, through the two dialogs, and writes each image as one full-bleed page
 * into a PDF in the given folder. It then opens a share chooser for that PDF through the app's
 * FileProvider. The nonSecure flag picks the dialog, and pendingShare lets onDriveReady replay the
 * share button after sign-in; bindView must run before getView and initialize, because both read
 * binding.
 */
package com.tools.camscanner.landing.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBindings;

import actions.PdfClickListener;
import ads.loader.AdManager;
import common.AppDirectories;
import databinding.ActivityShareDetailsBinding;
import drive.DriveClickListener;
import events.ZipClickListener;
import handlers.CrossClickListener;
import handlers.JpgClickListener;
import handlers.NonSecureClickListener;
import handlers.SecureClickListener;
import share.ShareClickListener;

import com.google.android.material.search.k_2;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.base.BaseCloudActivityV3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

public class ShareDetailsActivity extends BaseCloudActivityV3 {
    public static final String TAG = "ShareDetailsActivity";

    static {
        // Runs once when the class loads. pdfTag is the document root path joined directly to a
        // folder name, with no separator added between them.
        Log.d("Hello A11", "getDocumentRootDirectory: " + AppDirectories.documentRootDirectory);
        pdfTag = AppDirectories.documentRootDirectory + "PDFScanner PDF";
    }

    /**
     * Holds the intent's shareList in the same order. The first entry also sets the PDF's opening
     * page size, so at least one path must be present when a PDF is built.
     */
    public String[] filePaths;
    public ArrayList<Uri> uriList = new ArrayList<>();

    public RadioButton pdfRadio;
    public RadioButton jpgRadio;
    public RadioButton zipRadio;
    public RadioButton driveRadio;

    public RadioButton secureRadio;
    public RadioButton nonSecureRadio;
    /**
     * Holds one File per path, built from uriList in initialize and kept in the same order as
     * filePaths.
     */
    public ArrayList<File> fileList = new ArrayList<>();
    public String fileName;
    public LinearLayout passwordLayout;
    /**
     * When true, showShareDialog uses the name-only dialog and writes an unencrypted PDF; when
     * false, it uses the password dialog and encrypts the file.
     */
    public boolean nonSecure;
    public String folderName;
    public ArrayList<Uri> sharedUris = new ArrayList<>();
    public int shareType = 2;

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory, so children must go
     * before their folder. The result is true only if every delete succeeded, and a null or
     * missing path gives false. For example, a folder holding a.jpg and b.jpg where b.jpg cannot
     * be removed returns false, and the folder also stays because it is still not empty.
     */
    public static boolean deleteRecursively(File file) {
        System.out.println("");
        if (file == null || !file.exists())
            return false;
        boolean success = true;
        if (file.isDirectory()) {
            for (File child : file.listFiles())
                success &= deleteRecursively(child);
            success &= file.delete();
        } else if (file.isFile())
            success &= file.delete();
        return success;
    }

    /**
     * When true, onDriveReady clicks the share button again so the interrupted share goes on.
     */
    public boolean pendingShare = false;

    /** The share button's PDF step: asks for the name (and password) and writes the PDF into dir. */
    public final void createPdf(File dir) throws IOException, DocumentException {
        // Nothing is written before this returns. The PDF is built only after the user confirms
        // the dialog.
        showShareDialog(dir);
    }

    public static boolean deleteDirectory(File file) {
        return deleteRecursively(file);
    }

    /** Drive needs a signed-in account first. */
    public final void showSignInPrompt() {
        startSignIn();
    }

    // Marks the user status and resumes a pending share.
    @Override
    public final void onDriveReady() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("_user_status_", true);
        // commit writes synchronously, so the status flag is stored before the share is replayed
        // below.
        editor.commit();
        if (pendingShare) {
            // performClick runs the share button's listener exactly as a tap would.
            binding.sharelayout.performClick();
        }
    }


    public final void hidePasswordLayout() {
        passwordLayout.setVisibility(View.GONE);
        passwordLayout.animate().setDuration(500).alpha(0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // animate returns the same animator for this view each time, so the listener is
                // cleared to keep later animations on passwordLayout from calling this callback
                // again.
                passwordLayout.animate().setListener(null);
            }
        });
    }


    public static final String pdfTag;

    /**
     * Only shows a dialog and returns; the PDF is written and shared later inside the dialog
     * callback, on the main thread. The file argument is the target folder, and the entered name
     * becomes name.pdf inside it. For example, folder /x and name Bills give /x/Bills.pdf, and
     * FileOutputStream overwrites any file already there.
     */
    public final void showShareDialog(File file) throws IOException, DocumentException {

        if (nonSecure) {

            PdfNameDialog name = new PdfNameDialog(ShareDetailsActivity.this);
            name.listener = new PdfNameDialog.NameListener() {
                @Override
                public void onNameEntered(String pdfName) {
                    fileName = pdfName;

                    File doc = new File(file, fileName + ".pdf");
                    FileOutputStream out = null;
                    // creates a PDF file with the images in it
                    try {

                        Image first = Image.getInstance(filePaths[0]);
                        // The first image fixes the opening page size, and the zero margins let
                        // each image reach the page edges.
                        Document document = new Document(first, 0, 0, 0, 0);
                        try {
                            out = new FileOutputStream(doc);
                            // The writer has to be attached before document.open, because open
                            // starts output to the stream.
                            PdfWriter.getInstance(document, out);
                        } catch (DocumentException b) {
                            b.printStackTrace();
                        }

                        document.open();
                        for (String filePath : filePaths) {
                            System.out.println("list to string " + filePath);
                            Image image = Image.getInstance(filePath);
                            // setPageSize affects only the next page, so it is called before
                            // newPage. Each page therefore takes its own image's size; for
                            // example, a portrait scan followed by a landscape scan gives one
                            // portrait page and one landscape page.
                            document.setPageSize(image);
                            document.newPage();
                            // Point 0,0 is the bottom-left corner, so an image on a page sized to
                            // match covers the whole page.
                            image.setAbsolutePosition(0, 0);
                            try {
                                document.add(image);
                            } catch (DocumentException b) {
                                b.printStackTrace();
                            }
                        }

                        // close finishes the PDF structure; without this call the file is left
                        // incomplete.
                        document.close();

                    } catch (BadElementException e) {
                        e.printStackTrace();
                        // An unreadable image or an IO error ends the callback here with no
                        // chooser or toast. The partly written file stays in the folder.
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    } finally {
                        // Closing the stream here also covers the early returns above.
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }

                    // The authority must match a provider declared in the manifest, and doc must
                    // lie under a path that provider exposes; otherwise getUriForFile throws
                    // IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", doc);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    // setAction replaces the action set just before, so the intent goes out as
                    // ACTION_SEND with a single stream.
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Lets the app the user picks read the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // createChooser always shows the app picker, titled with the share string.
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
                    Toast.makeText(ShareDetailsActivity.this, " Pdf is Created successfully!", Toast.LENGTH_SHORT).show();
                }
            };
            name.show();


        } else {
            PdfPasswordDialog password = new PdfPasswordDialog(ShareDetailsActivity.this);
            password.listener = new PdfPasswordDialog.PasswordListener() {
                @Override
                public void onPasswordEntered(String pdfName, String pdfPassword) {
                    fileName = pdfName;

                    File doc = new File(file, fileName + ".pdf");
                    FileOutputStream out = null;
                    // creates a password protected PDF file with the images in it
                    try {

                        Image first = Image.getInstance(filePaths[0]);
                        Document document = new Document(first, 0, 0, 0, 0);
                        try {
                            out = new FileOutputStream(doc);
                            PdfWriter writer = PdfWriter.getInstance(document, out);
                            // iText takes the user (open) password first and the owner password
                            // second; here they are a fixed literal and the typed password.
                            // Printing is the only permission granted, and AES 128-bit encryption
                            // is used. Encryption has to be set before document.open.
                            writer.setEncryption("concretepage".getBytes(), pdfPassword.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
                            // XMP metadata is also created before the document opens.
                            writer.createXmpMetadata();
                        } catch (DocumentException b) {
                            b.printStackTrace();
                        }

                        document.open();
                        // Builds the pages the same way as the unencrypted branch: each page is
                        // sized to its image and filled from the bottom-left corner.
                        for (String filePath : filePaths) {

                            Image image = Image.getInstance(filePath);
                            document.setPageSize(image);
                            document.newPage();
                            image.setAbsolutePosition(0, 0);
                            try {
                                document.add(image);
                            } catch (DocumentException b) {
                                b.printStackTrace();
                            }
                        }

                        document.close();

                    } catch (BadElementException e) {
                        e.printStackTrace();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }

                    // Same authority rule as the unencrypted branch; the file must sit under a
                    // path the provider exposes.
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", doc);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    // The second setAction wins here too, leaving a single-stream ACTION_SEND.
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
                    Toast.makeText(ShareDetailsActivity.this, " Pdf is Created successfully!", Toast.LENGTH_SHORT).show();
                }
            };
            password.show();

        }

    }

    public String title;

    public ActivityShareDetailsBinding binding;

    @Override
    public final void bindView() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_share_details, null, false);
        int i = R.id.PDFWith;
        if (ViewBindings.findChildViewById(inflate, R.id.PDFWith) != null) {
            i = R.id.PDFWith1;
            if (ViewBindings.findChildViewById(inflate, R.id.PDFWith1) != null) {
                i = R.id.PDFWithout;
                if (ViewBindings.findChildViewById(inflate, R.id.PDFWithout) != null) {
                    i = R.id.PdfPassword;
                    if (ViewBindings.findChildViewById(inflate, R.id.PdfPassword) != null) {
                        i = R.id.crossbtn;
                        if (ViewBindings.findChildViewById(inflate, R.id.crossbtn) != null) {
                            i = R.id.dismiss;
                            AppCompatButton appCompatButton = ViewBindings.findChildViewById(inflate, R.id.dismiss);
                            if (appCompatButton != null) {
                                i = R.id.drive;
                                if (ViewBindings.findChildViewById(inflate, R.id.drive) != null) {
                                    i = R.id.imagejpg;
                                    if (ViewBindings.findChildViewById(inflate, R.id.imagejpg) != null) {
                                        i = R.id.iv_drive;
                                        if (ViewBindings.findChildViewById(inflate, R.id.iv_drive) != null) {
                                            i = R.id.iv_jpg;
                                            if (ViewBindings.findChildViewById(inflate, R.id.iv_jpg) != null) {
                                                i = R.id.iv_pdf;
                                                if (ViewBindings.findChildViewById(inflate, R.id.iv_pdf) != null) {
                                                    i = R.id.iv_zip;
                                                    if (ViewBindings.findChildViewById(inflate, R.id.iv_zip) != null) {
                                                        i = R.id.layoutParent;
                                                        if (ViewBindings.findChildViewById(inflate, R.id.layoutParent) != null) {
                                                            i = R.id.pdf;
                                                            if (ViewBindings.findChildViewById(inflate, R.id.pdf) != null) {
                                                                i = R.id.rbNonSecure;
                                                                if (ViewBindings.findChildViewById(inflate, R.id.rbNonSecure) != null) {
                                                                    i = R.id.rbSecure;
                                                                    if (ViewBindings.findChildViewById(inflate, R.id.rbSecure) != null) {
                                                                        i = R.id.sharelayout;
                                                                        AppCompatButton appCompatButton2 = ViewBindings.findChildViewById(inflate, R.id.sharelayout);
                                                                        if (appCompatButton2 != null) {
                                                                            // The title view's id is taken from that library's R
                                                                            // class, not the app's own.
                                                                            i = com.facebook.R.id.title;
                                                                            TextView textView = ViewBindings.findChildViewById(inflate, com.facebook.R.id.title);
                                                                            if (textView != null) {
                                                                                i = R.id.tv_share_drive;
                                                                                TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.tv_share_drive);
                                                                                if (textView2 != null) {
                                                                                    i = R.id.tv_share_jpg;
                                                                                    TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.tv_share_jpg);
                                                                                    if (textView3 != null) {
                                                                                        i = R.id.tv_share_pdf;
                                                                                        TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.tv_share_pdf);
                                                                                        if (textView4 != null) {
                                                                                            i = R.id.tv_share_zip;
                                                                                            TextView textView5 = ViewBindings.findChildViewById(inflate, R.id.tv_share_zip);
                                                                                            if (textView5 != null) {
                                                                                                i = R.id.tv_withPassword;
                                                                                                TextView textView6 = ViewBindings.findChildViewById(inflate, R.id.tv_withPassword);
                                                                                                if (textView6 != null) {
                                                                                                    i = R.id.tv_withPassword1;
                                                                                                    if (ViewBindings.findChildViewById(inflate, R.id.tv_withPassword1) != null) {
                                                                                                        i = R.id.tv_withoutPassword;
                                                                                                        TextView textView8 = ViewBindings.findChildViewById(inflate, R.id.tv_withoutPassword);
                                                                                                        if (textView8 != null) {
                                                                                                            i = R.id.zipshare;
                                                                                                            if (ViewBindings.findChildViewById(inflate, R.id.zipshare) != null) {
                                                                                                                // On the success path binding is set and the method
                                                                                                                // returns before reaching the throw.
                                                                                                                this.binding = new ActivityShareDetailsBinding((RelativeLayout) inflate, appCompatButton, appCompatButton2, textView, textView2, textView3, textView4, textView5, textView6, textView8);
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
        // Reached only when some lookup returned null, with i naming the view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getView() {
        // Valid only after bindView has set binding; before that this throws NullPointerException.
        return binding.rootView;
    }

    @Override
    public final void initialize() {


        // Each launch starts in unprotected mode, so the name-only dialog is used unless this flag
        // is later cleared.
        nonSecure = true;

        // Both extras are read before the null check below. path must be non-null, because its
        // size is used further down.
        ArrayList<String> path = (ArrayList<String>) getIntent().getSerializableExtra("shareList");
        HashSet<String> hashSet = (HashSet<String>) getIntent().getSerializableExtra("hashset");

        if (getIntent() != null) {
            this.folderName = getIntent().getStringExtra("SELECTED_FOLDER_NAME");
            String stringExtra = getIntent().getStringExtra("title");
            this.title = stringExtra;
            // The title fills the header, the four option labels through format strings, and the
            // share button text.
            this.binding.title.setText(stringExtra);
            this.binding.tvShareJpg.setText(getString(R.string.as_jpg_file, new Object[] {this.title}));
            this.binding.tvSharePdf.setText(getString(R.string.as_pdf_file, new Object[] {this.title}));
            this.binding.tvShareZip.setText(getString(R.string.as_zip_file, new Object[] {this.title}));
            this.binding.tvShareDrive.setText(getString(R.string.to_google_drive, new Object[] {this.title}));
            this.binding.sharelayout.setText(this.title);
        }

        System.out.println("get folder name " + this.folderName);

        // The list is copied into an array so the PDF code can index the first image directly.
        filePaths = new String[path.size()];

        for (int k = 0; k < path.size(); k++) {
            filePaths[k] = path.get(k);
        }

        Uri myUri;
        File file;
        for (String image : path) {
            myUri = Uri.parse(String.valueOf(image));
            uriList.add(myUri);
        }

        for (Uri uri : uriList) {
            file = new File(uri.getPath());
            fileList.add(file);
        }
        // These views are looked up by id on the activity's content view rather than through
        // binding.
        passwordLayout = (LinearLayout) findViewById(R.id.PdfPassword);
        ImageView crossbtn = findViewById(R.id.crossbtn);
        crossbtn.setOnClickListener(new CrossClickListener(this, 1));


        pdfRadio = findViewById(R.id.pdf);
        jpgRadio = findViewById(R.id.imagejpg);

        zipRadio = findViewById(R.id.zipshare);
        driveRadio = findViewById(R.id.drive);

        secureRadio = findViewById(R.id.rbSecure);
        nonSecureRadio = findViewById(R.id.rbNonSecure);
        secureRadio.setOnClickListener(new SecureClickListener(this, 2));
        nonSecureRadio.setOnClickListener(new NonSecureClickListener(this, 1));


        pdfRadio.setOnClickListener(new PdfClickListener(this, 3));
        jpgRadio.setOnClickListener(new JpgClickListener(this, 1));
        zipRadio.setOnClickListener(new ZipClickListener(this, 3));
        driveRadio.setOnClickListener(new DriveClickListener(this, 1));

        // The hash set from the intent is handed to the share handler. This is the listener that
        // onDriveReady replays through performClick.
        binding.sharelayout.setOnClickListener(new ShareClickListener(this, hashSet, 0));
        binding.dismiss.setOnClickListener(new k_2(this, 4));

    }

    @Override
    public final void onDestroy() {

        // Ad resources are released before the activity's own teardown runs.
        AdManager.destroy();
        super.onDestroy();

    }

}
