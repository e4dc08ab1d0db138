/*
 * Sends a click, by actionId, to one of four screen actions, casting the stored activity to the
 * type that action needs. Id 0 is a back press on LengthActivity, 1 a delete confirmation in
 * FileViewActivity, 2 a contact QR code in CreateQRActivity, and any other id an SMS QR code in
 * ScanResultActivity. The QR branches check their fields in a fixed order, build a display string
 * and an encoded payload, and pass both to the screen's saveQrCode with a type label. A wrong
 * activity type fails with ClassCastException at the cast.
 */
package app.listeners;

import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import android.graphics.Bitmap;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ar.galmetix.activity.LengthActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.zxing.BarcodeFormat;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.newscan.ui.FileViewActivity;
import com.tools.qr.activities.CreateQRActivity;
import com.tools.qr.activities.ScanResultActivity;

import analytics.AnalyticsLogger;
import selection.FilePresenter;
import app.fileops.DialogDismissListener;
import app.fileops.FileDeleteListener;
import app.files.FileViewPresenter;
import app.qrcode.QrUtils;

public final class ResultActionListener implements View.OnClickListener {
    public final BaseActivity activity;
    /**
     * Chooses the switch case. Every id other than 0, 1 and 2 runs the SMS branch.
     */
    public final int actionId;

    public ResultActionListener(BaseActivity baseActivity, int actionId) {
        this.actionId = actionId;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                LengthActivity lengthActivity = (LengthActivity) this.activity;
                // The click is passed on as a back press to the calculator screen.
                lengthActivity.onBackPressed();
                return;
            }
            case 1: {
                FileViewActivity fileViewActivity = (FileViewActivity) this.activity;
                AnalyticsLogger.logEvent(fileViewActivity, "PDF_SCANNER_FILEVIEW_DELETE");
                // The count comes from selectedItems of the FilePresenter held by the activity's
                // presenter. With three items selected, _d_dialog_selection is formatted with 3.
                FileViewPresenter fileViewPresenter = fileViewActivity.presenter;
                FilePresenter filePresenter = fileViewPresenter.presenter;
                int size = filePresenter.selectedItems.size();
                // The dialog is built on the presenter's view, cast to FileViewActivity, not on
                // this.activity.
                FileViewActivity dialogActivity = (FileViewActivity) fileViewPresenter.view;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dialogActivity, R.style.Theme_MyApp_Dialog);
                // Nothing more happens until a button is pressed. The positive button runs a
                // FileDeleteListener made with the file view screen; the negative button runs a
                // DialogDismissListener.
                builder.setBackground(ContextCompat.getDrawable(dialogActivity, R.drawable.round_corners)).setTitle("Delete")
                        .setMessage(dialogActivity.getString(R.string._d_dialog_selection, Integer.valueOf(size)))
                        .setPositiveButton(R.string.delete, new FileDeleteListener(dialogActivity))
                        .setNegativeButton(R.string.cancel, new DialogDismissListener()).show();
                return;
            }
            case 2: {
                CreateQRActivity createQRActivity = (CreateQRActivity) this.activity;
                // The generate event is logged before validation, so it is counted even when the
                // input is rejected.
                AnalyticsLogger.logEvent(createQRActivity, "CREATE_QR_CONTACT_GENERATE");
                TextView nameView = createQRActivity.firstInput;
                Editable editable = null;
                boolean validNumber = false;
                // The name is checked before the number. Each failure shows its own inline error
                // and ends the click.
                if (!(nameView != null && nameView.length() == 0)) {
                    TextView numberView = createQRActivity.secondInput;
                    if (!(numberView != null && numberView.length() == 0)) {
                        TextView numberLengthView = createQRActivity.secondInput;
                        Integer numberLength = numberLengthView == null ? null : Integer.valueOf(numberLengthView.length());
                        // This create screen accepts numbers of 5 or more characters, while the
                        // SMS branch below needs 10. 12345 passes; 1234 gets the Please Enter
                        // Valid Number! error.
                        if (numberLength.intValue() >= 5) {
                            validNumber = true;
                        }
                        if (validNumber) {
                            StringBuilder display = new StringBuilder("\n                            ");
                            EditText displayNumberEdit = createQRActivity.secondInput;
                            StringBuilder displayStart = display.append(displayNumberEdit == null ? null : displayNumberEdit.getText()).append("\n                            ");
                            EditText displayNameEdit = createQRActivity.firstInput;
                            // lastSubject gets the display form. Number 12345 and name Office give
                            // 12345 and Office on two lines, after trimIndent removes the blank
                            // ends and the shared indentation.
                            createQRActivity.lastSubject = StringsKt.trimIndent(displayStart.append(displayNameEdit == null ? null : displayNameEdit.getText()).append("\n                            ").toString());
                            StringBuilder contact = new StringBuilder("\n                            tel:");
                            EditText numberEdit = createQRActivity.secondInput;
                            StringBuilder contactStart = contact.append(numberEdit == null ? null : numberEdit.getText()).append("\n                            ");
                            EditText nameEdit = createQRActivity.firstInput;
                            if (nameEdit != null) {
                                editable = nameEdit.getText();
                            }
                            // lastTime is the encoded payload: the same lines with tel: before the
                            // number, giving tel:12345 followed by Office.
                            createQRActivity.lastTime = StringsKt.trimIndent(contactStart.append((Object) editable).append("\n                            ").toString());
                            try {
                                BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
                                Bitmap encodeQrBitmap = QrUtils.encodeQrBitmap(createQRActivity.lastTime, barcodeFormat);
                                if (encodeQrBitmap != null) {
                                    // Success ends the click after saveQrCode with the label
                                    // Contact. A null bitmap shows the retry toast.
                                    createQRActivity.saveQrCode(encodeQrBitmap, barcodeFormat.name(), createQRActivity.lastSubject, "Contact", createQRActivity.lastTime);
                                    return;
                                }
                                String string = createQRActivity.getResources().getString(R.string.goes_wrong_try_again);
                                createQRActivity.showToastMsg(string);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                    }
                    createQRActivity.showEditTextError(createQRActivity.secondInput, "Please Enter Valid Number!");
                    return;
                }
                createQRActivity.showEditTextError(createQRActivity.firstInput, "Please Enter Name");
                return;
            }
            default: {
                ScanResultActivity scanResultActivity = (ScanResultActivity) this.activity;
                Editable messageText = null;
                TextView numberView = scanResultActivity.primaryEdit;
                Integer numberLength = numberView == null ? null : Integer.valueOf(numberView.length());
                // Here primaryEdit holds the number, which needs at least 10 characters.
                // secondaryEdit holds the message, which must not be empty.
                if (numberLength.intValue() >= 10) {
                    TextView messageView = scanResultActivity.secondaryEdit;
                    if (!(messageView != null && messageView.length() == 0)) {
                        StringBuilder display = new StringBuilder("\n                            ");
                        EditText displayNumberEdit = scanResultActivity.primaryEdit;
                        StringBuilder displayStart = display.append(displayNumberEdit == null ? null : displayNumberEdit.getText()).append("\n                            ");
                        EditText displayMessageEdit = scanResultActivity.secondaryEdit;
                        // For number 9876543210 and message Hi, displayText is 9876543210 and Hi
                        // on two lines.
                        scanResultActivity.displayText = StringsKt.trimIndent(displayStart.append(displayMessageEdit == null ? null : displayMessageEdit.getText()).append("\n                            ").toString());
                        StringBuilder smsto = new StringBuilder("smsto:");
                        EditText numberEdit = scanResultActivity.primaryEdit;
                        String smsPrefix = smsto.append(numberEdit == null ? null : numberEdit.getText()).toString();
                        StringBuilder messagePart = new StringBuilder().append(':');
                        EditText messageEdit = scanResultActivity.secondaryEdit;
                        if (messageEdit != null) {
                            messageText = messageEdit.getText();
                        }
                        // The payload joins smsto:, the number, a colon and the message, giving
                        // smsto:9876543210:Hi. It does not go through trimIndent, so the message
                        // is encoded as typed.
                        scanResultActivity.rawContent = smsPrefix + messagePart.append((Object) messageText).toString();
                        // Exceptions from encoding or saving are printed. They and a null bitmap
                        // both show the generic retry toast.
                        try {
                            BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
                            Bitmap encodeQrBitmap = QrUtils.encodeQrBitmap(scanResultActivity.rawContent, barcodeFormat);
                            if (encodeQrBitmap != null) {
                                // Saved with the type label SMS, with the payload as content and
                                // displayText as the shown text.
                                scanResultActivity.saveQrCode(encodeQrBitmap, barcodeFormat.name(), scanResultActivity.displayText, "SMS", scanResultActivity.rawContent);
                            } else {
                                String string = scanResultActivity.getResources().getString(R.string.goes_wrong_try_again);
                                scanResultActivity.showToastMsg(string);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            scanResultActivity.showToastMsg(scanResultActivity.getResources().getString(R.string.goes_wrong_try_again));
                        }
                    } else {
                        // A number of 10 or more characters with an empty message gets the Please
                        // Enter Text error on the message field.
                        scanResultActivity.showEditTextError(scanResultActivity.secondaryEdit, "Please Enter Text");
                    }
                } else {
                    scanResultActivity.showEditTextError(scanResultActivity.primaryEdit, "Please Enter Valid Number!");
                }
                return;
            }
        }
    }
}
