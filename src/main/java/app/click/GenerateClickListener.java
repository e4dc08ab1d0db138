/*
 * Generates and saves a barcode from form input, for one of two screens selected by type. Type 0
 * takes CreateQRActivity's first field as a 13-character product number and encodes it as EAN-13;
 * any other type builds an email QR code from ScanResultActivity's three edits. Both paths check
 * their input first and stop at the first error. They then store the display text and raw content
 * on the activity, encode with QrUtils.encodeQrBitmap, and pass the bitmap, format name, display
 * text, a category label and the raw content to saveQrCode.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.qr.activities.CreateQRActivity;
import com.tools.qr.activities.ScanResultActivity;
import com.tools.qr.base.BaseActivity;

import analytics.AnalyticsLogger;
import app.qrcode.QrUtils;

public final class GenerateClickListener implements View.OnClickListener {
    // Selects which click action runs for the activity.
    public final int type;
    /**
     * Typed as BaseActivity but cast at click time to CreateQRActivity for type 0 and to
     * ScanResultActivity otherwise; a mismatch throws ClassCastException.
     */
    public final BaseActivity target;

    public GenerateClickListener(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CreateQRActivity createQRActivity = (CreateQRActivity) this.target;
                int createIndex = CreateQRActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(createQRActivity, "this$0");
                AnalyticsLogger.logEvent(createQRActivity, "CREATE_QR_PRODUCT_GENERATE");
                TextView productView = createQRActivity.firstInput;
                // Only a non-null field with exactly 13 characters passes, so 12 or 14 characters
                // shows "Enter Valid Product No". length() counts characters, so this line does
                // not check that they are digits.
                if ((productView == null || productView.length() != 0) && (createQRActivity.firstInput != null && createQRActivity.firstInput.length() == 13)) {
                    EditText subjectInput = createQRActivity.firstInput;
                    createQRActivity.lastSubject = String.valueOf(subjectInput != null ? subjectInput.getText() : null);
                    EditText contentInput = createQRActivity.firstInput;
                    // The same text goes into lastSubject as the display text and into lastTime as
                    // the raw content, so the saved record shows the number itself.
                    String content = createQRActivity.lastTime = String.valueOf(contentInput != null ? contentInput.getText() : null);
                    try {
                        // EAN_13 is passed to encodeQrBitmap, so the format argument sets the
                        // barcode type, and its name() "EAN_13" is what saveQrCode receives.
                        BarcodeFormat format = BarcodeFormat.EAN_13;
                        Bitmap bitmap = QrUtils.encodeQrBitmap(content, format);
                        if (bitmap != null) {
                            createQRActivity.saveQrCode(bitmap, format.name(), createQRActivity.lastSubject, "Product", createQRActivity.lastTime);
                            return;
                        }
                        // A null bitmap shows the retry toast, and nothing is saved.
                        String message = createQRActivity.getResources().getString(R.string.goes_wrong_try_again);
                        Intrinsics.checkNotNullExpressionValue(message, "this.resources.getString…ing.goes_wrong_try_again)");
                        createQRActivity.showToastMsg(message);
                        return;
                    } catch (Exception e) {
                        // An exception in this branch is only printed, and the user sees no
                        // message, unlike in the email branch below.
                        e.printStackTrace();
                        return;
                    }
                } else {
                    createQRActivity.showEditTextError(createQRActivity.firstInput, "Enter Valid Product No");
                    return;
                }
            // Any type other than 0 builds an email QR code from ScanResultActivity's primaryEdit,
            // secondaryEdit and tertiaryEdit.
            default:
                ScanResultActivity scanResultActivity = (ScanResultActivity) this.target;
                int scanDefault = ScanResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                EditText emailInput = scanResultActivity.primaryEdit;
                String email = String.valueOf(emailInput != null ? emailInput.getText() : null);
                // An empty address, or one that isValidEmail rejects, shows the error on
                // primaryEdit and ends the click.
                if (email.length() == 0 || !QrUtils.isValidEmail(email)) {
                    scanResultActivity.showEditTextError(scanResultActivity.primaryEdit, "Enter Valid email address");
                    return;
                }
                TextView subjectView = scanResultActivity.secondaryEdit;
                // A null subject or body view skips its check, so only an existing empty field
                // blocks generation.
                if (subjectView != null && subjectView.length() == 0) {
                    scanResultActivity.showEditTextError(scanResultActivity.secondaryEdit, "Enter Text");
                    return;
                }
                TextView bodyView = scanResultActivity.tertiaryEdit;
                if (bodyView != null && bodyView.length() == 0) {
                    scanResultActivity.showEditTextError(scanResultActivity.tertiaryEdit, "Enter Text");
                    return;
                }
                // Uses the same MATMSG layout as the CreateQRActivity email path: to "T", subject
                // "S" and body "B" give "MATMSG:TO:T;SUB:S;BODY:B;".
                StringBuilder toBuilder = new StringBuilder("MATMSG:TO:");
                EditText toInput = scanResultActivity.primaryEdit;
                toBuilder.append(toInput != null ? toInput.getText() : null);
                toBuilder.append(';');
                String toPart = toBuilder.toString();
                StringBuilder subjectBuilder = new StringBuilder("SUB:");
                EditText subjectInput = scanResultActivity.secondaryEdit;
                subjectBuilder.append(subjectInput != null ? subjectInput.getText() : null);
                subjectBuilder.append(';');
                String subjectPart = subjectBuilder.toString();
                StringBuilder bodyBuilder = new StringBuilder("BODY:");
                EditText bodyInput = scanResultActivity.tertiaryEdit;
                bodyBuilder.append(bodyInput != null ? bodyInput.getText() : null);
                bodyBuilder.append(';');
                scanResultActivity.rawContent = toPart + subjectPart + bodyBuilder.toString();
                // The display text is each value preceded by a newline and indentation, plus a
                // trailing one. It goes through trimIndent into displayText.
                StringBuilder displayBuilder = new StringBuilder("\n                                ");
                EditText displayToInput = scanResultActivity.primaryEdit;
                displayBuilder.append(displayToInput != null ? displayToInput.getText() : null);
                displayBuilder.append("\n                                ");
                EditText displaySubjectInput = scanResultActivity.secondaryEdit;
                displayBuilder.append(displaySubjectInput != null ? displaySubjectInput.getText() : null);
                displayBuilder.append("\n                                ");
                EditText displayBodyInput = scanResultActivity.tertiaryEdit;
                displayBuilder.append(displayBodyInput != null ? displayBodyInput.getText() : null);
                displayBuilder.append("\n                                ");
                // With the values T, S and B this yields "T\nS\nB" once trimIndent strips the
                // blank outer lines and the shared indent.
                scanResultActivity.displayText = StringsKt.trimIndent(displayBuilder.toString());
                try {
                    String emailContent = scanResultActivity.rawContent;
                    BarcodeFormat format = BarcodeFormat.QR_CODE;
                    Bitmap bitmap = QrUtils.encodeQrBitmap(emailContent, format);
                    // A null bitmap or an exception leads to the retry toast.
                    if (bitmap != null) {
                        // The label "Email" and the format name "QR_CODE" are saved with the
                        // bitmap.
                        scanResultActivity.saveQrCode(bitmap, format.name(), scanResultActivity.displayText, "Email", scanResultActivity.rawContent);
                        return;
                    }
                    String message = scanResultActivity.getResources().getString(R.string.goes_wrong_try_again);
                    Intrinsics.checkNotNullExpressionValue(message, "this.resources.getString…ing.goes_wrong_try_again)");
                    scanResultActivity.showToastMsg(message);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    scanResultActivity.showToastMsg(scanResultActivity.getResources().getString(R.string.goes_wrong_try_again));
                    return;
                }
        }
    }
}
