/*
 * Handles one button click for several screens, choosing the action by actionId. It casts the
 * stored activity to the screen that action needs: 0 LanguageActivity, 1 AddTagActivity, 2
 * FileViewActivity, 3 CreateQRActivity, anything else ScanResultActivity. The actions are: close
 * the language screen, show a dialog fragment on the tag screen, log and open a confirm dialog in
 * the file view, start a contact pick, or validate a name and phone number and encode them as a
 * contact QR code for saveQrCode. A screen of the wrong type fails with ClassCastException at the
 * cast.
 */
package app.listeners;

import kotlin.text.StringsKt;
import android.graphics.Bitmap;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.ar.galmetix.activity.LanguageActivity;
import com.google.zxing.BarcodeFormat;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.AddTagActivity;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.newscan.ui.FileViewActivity;
import com.tools.qr.activities.CreateQRActivity;
import com.tools.qr.activities.ScanResultActivity;

import analytics.AnalyticsLogger;
import app.base.SignInCallbackListener;
import app.dialogs.DialogFragmentBase;
import app.qrcode.QrUtils;

public final class MenuClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    /**
     * Fixed per instance. Any value outside 0 to 3 selects the contact QR branch.
     */
    public final int actionId;

    public MenuClickListener(BaseActivity baseActivity, int actionId) {
        this.actionId = actionId;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.actionId != 0) {
            if (this.actionId == 1) {
                BaseActivity baseActivity = this.activity;
                AddTagActivity addTagActivity = (AddTagActivity) baseActivity;
                FragmentManager supportFragmentManager = addTagActivity.getSupportFragmentManager();
                // The dialog is shown under an empty fragment tag and built around a
                // SignInCallbackListener for the tag screen.
                new DialogFragmentBase(new SignInCallbackListener(addTagActivity)).show(supportFragmentManager, "");
            } else if (this.actionId == 2) {
                BaseActivity baseActivity = this.activity;
                FileViewActivity fileViewActivity = (FileViewActivity) baseActivity;
                // The copy event is logged before the confirm dialog opens.
                AnalyticsLogger.logEvent(fileViewActivity, "PDF_SCANNER_FILEVIEW_COPY");
                fileViewActivity.showConfirmDialog();
            } else if (this.actionId != 3) {
                ScanResultActivity scanResultActivity = (ScanResultActivity) this.activity;
                TextView nameView = scanResultActivity.primaryEdit;
                Editable editable = null;
                boolean validNumber = false;
                // Checks run in order: name, then number. The first one that fails shows its
                // inline error and ends the click.
                if (!(nameView != null && nameView.length() == 0)) {
                    TextView numberView = scanResultActivity.secondaryEdit;
                    if (!(numberView != null && numberView.length() == 0)) {
                        TextView numberLengthView = scanResultActivity.secondaryEdit;
                        Integer numberLength = numberLengthView == null ? null : Integer.valueOf(numberLengthView.length());
                        // A number needs at least 10 characters. 9876543210 passes; a 9-character
                        // or empty entry falls through to the Please Enter Valid Number! error.
                        if (numberLength.intValue() >= 10) {
                            validNumber = true;
                        }
                        if (validNumber) {
                            StringBuilder display = new StringBuilder("\n                            ");
                            EditText displayNumberEdit = scanResultActivity.secondaryEdit;
                            StringBuilder displayStart = display.append(displayNumberEdit == null ? null : displayNumberEdit.getText()).append("\n                            ");
                            EditText displayNameEdit = scanResultActivity.primaryEdit;
                            // trimIndent drops the blank first and last lines and the shared
                            // indentation. Number 9876543210 and name Office give displayText
                            // 9876543210 with Office on the next line.
                            scanResultActivity.displayText = StringsKt.trimIndent(displayStart.append(displayNameEdit == null ? null : displayNameEdit.getText()).append("\n                            ").toString());
                            StringBuilder contact = new StringBuilder("\n                            tel:");
                            EditText numberEdit = scanResultActivity.secondaryEdit;
                            StringBuilder contactStart = contact.append(numberEdit == null ? null : numberEdit.getText()).append("\n                            ");
                            EditText nameEdit = scanResultActivity.primaryEdit;
                            if (nameEdit != null) {
                                editable = nameEdit.getText();
                            }
                            // The encoded payload is the same two lines with tel: before the
                            // number, here tel:9876543210 followed by a line holding Office.
                            scanResultActivity.rawContent = StringsKt.trimIndent(contactStart.append((Object) editable).append("\n                            ").toString());
                            try {
                                BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
                                Bitmap encodeQrBitmap = QrUtils.encodeQrBitmap(scanResultActivity.rawContent, barcodeFormat);
                                // On success the click ends after saveQrCode with the label
                                // Contact. A null bitmap or an exception shows the retry toast.
                                if (encodeQrBitmap != null) {
                                    scanResultActivity.saveQrCode(encodeQrBitmap, barcodeFormat.name(), scanResultActivity.displayText, "Contact", scanResultActivity.rawContent);
                                    return;
                                }
                                String string = scanResultActivity.getResources().getString(R.string.goes_wrong_try_again);
                                scanResultActivity.showToastMsg(string);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                scanResultActivity.showToastMsg(scanResultActivity.getResources().getString(R.string.goes_wrong_try_again));
                                return;
                            }
                        }
                    }
                    scanResultActivity.showEditTextError(scanResultActivity.secondaryEdit, "Please Enter Valid Number!");
                    return;
                }
                scanResultActivity.showEditTextError(scanResultActivity.primaryEdit, "Please Enter Name");
            } else {
                BaseActivity baseActivity = this.activity;
                CreateQRActivity createQRActivity = (CreateQRActivity) baseActivity;
                // Id 3 starts a contact pick on the create screen, passing its pickContactRequest
                // value.
                createQRActivity.pickContact(createQRActivity.pickContactRequest);
            }
        } else {
            LanguageActivity languageActivity = (LanguageActivity) this.activity;
            // Id 0 only finishes the language screen.
            languageActivity.finish();
        }
    }
}
