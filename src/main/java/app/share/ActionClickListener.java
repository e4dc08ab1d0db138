/*
 * Handles clicks for several screens, choosing its behaviour by the action code given at
 * construction and casting target to the matching type. Code 0 dismisses an AlertDialog, code 1
 * shares the files selected in a FileViewActivity, code 2 turns the text in a CreateQRActivity
 * into a QR code, and any other code turns a URL typed in a ScanResultActivity into a QR code. A
 * target of the wrong type for its code throws ClassCastException on click.
 */
package app.share;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;
import com.tools.camscanner.newscan.ui.FileViewActivity;
import com.tools.qr.activities.CreateQRActivity;
import com.tools.qr.activities.ScanResultActivity;

import analytics.AnalyticsLogger;
import events.ActionEvent;
import app.qrcode.QrUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick; every value other than 0, 1 and 2 falls to the URL case.
   */
  public final int action;

  public final Object target;

  public ActionClickListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
        case 0:
            ((androidx.appcompat.app.AlertDialog) this.target).dismiss();
            return;
        // Builds a file URI string for each selected file, then opens ShareDetailsActivity with
        // both those strings and the original HashSet. It posts ActionEvent(120) as sticky so that
        // subscribers registered later still receive it.
        case 1: {
            FileViewActivity activity = (FileViewActivity) this.target;
            AnalyticsLogger.logEvent(activity, "PDF_SCANNER_FILEVIEW_SHARE");
            HashSet<File> files = activity.presenter.model.selectedFiles;
            Context context = (FileViewActivity) activity.presenter.view;
            ArrayList<String> list = new ArrayList<>();
            for (File file : files) {
                // Makes each file readable by the owner before its file URI is passed on.
                file.setReadable(true, true);
                list.add(Uri.fromFile(file).toString());
            }
            Intent intent = new Intent(context, ShareDetailsActivity.class);
            intent.putExtra("shareList", list);
            intent.putExtra("hashset", files);
            intent.putExtra("title", "Share");
            context.startActivity(intent);
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ActionEvent(120));
            return;
        }
        case 2: {
            CreateQRActivity activity = (CreateQRActivity) this.target;
            AnalyticsLogger.logEvent(activity, "CREATE_QR_TEXT_GENERATE");
            EditText input = activity.firstInput;
            // Proceeds unless the field exists and is empty; if the field is null the check passes
            // and String.valueOf turns the null text into the string "null".
            if (!(input != null && input.length() == 0)) {
                EditText textField = activity.firstInput;
                // lastSubject and lastTime both come from the same field, so they hold identical
                // text.
                activity.lastSubject = String.valueOf(textField != null ? textField.getText() : null);
                EditText qrField = activity.firstInput;
                String content = activity.lastTime = String.valueOf(qrField != null ? qrField.getText() : null);
                try {
                    BarcodeFormat format = BarcodeFormat.QR_CODE;
                    // When the bitmap is null the retry toast is shown; when an exception is
                    // thrown here it is only printed, with no message to the user.
                    Bitmap bitmap = QrUtils.encodeQrBitmap(content, format);
                    if (bitmap != null) {
                        // saveQrCode receives the format name "QR_CODE", the subject, the type
                        // label "Text" and the content.
                        activity.saveQrCode(bitmap, format.name(), activity.lastSubject, "Text", activity.lastTime);
                    } else {
                        String message = activity.getResources().getString(R.string.goes_wrong_try_again);
                        activity.showToastMsg(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.showEditTextError(activity.firstInput, "Please Enter Text");
            }
            return;
        }
        default: {
            ScanResultActivity activity = (ScanResultActivity) this.target;
            EditText input = activity.primaryEdit;
            // The same emptiness rule as action 2 applies; an existing but empty field falls
            // through to the URL error at the end.
            if (!(input != null && input.length() == 0)) {
                String url = String.valueOf(input != null ? input.getText() : null);
                // The input must look like a web address before it is encoded.
                if (!StringsKt.contains(url, "http://", false)
                        && !StringsKt.contains(url, "https://", false)
                        && !StringsKt.contains(url, "www.", false)
                        && !StringsKt.contains(url, "https://www", false)
                        && !StringsKt.contains(url, ".com", false)) {
                    activity.showEditTextError(activity.primaryEdit, "Enter Valid Url Address!");
                    return;
                }
                EditText textField = activity.primaryEdit;
                activity.displayText = String.valueOf(textField != null ? textField.getText() : null);
                EditText qrField = activity.primaryEdit;
                String content = activity.rawContent = String.valueOf(qrField != null ? qrField.getText() : null);
                try {
                    BarcodeFormat format = BarcodeFormat.QR_CODE;
                    Bitmap bitmap = QrUtils.encodeQrBitmap(content, format);
                    if (bitmap != null) {
                        // Passes the type label "URL" where action 2 passes "Text".
                        activity.saveQrCode(bitmap, format.name(), activity.displayText, "URL", activity.rawContent);
                        return;
                    }
                    String message = activity.getResources().getString(R.string.goes_wrong_try_again);
                    activity.showToastMsg(message);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.showToastMsg(activity.getResources().getString(R.string.goes_wrong_try_again));
                    return;
                }
            }
            activity.showEditTextError(activity.primaryEdit, "Enter Valid Url Address!");
            return;
        }
    }
  }
}
