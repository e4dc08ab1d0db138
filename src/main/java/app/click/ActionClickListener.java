/*
 * Handles three unrelated clicks, chosen by the type code given at construction. Type 0 builds an
 * email QR code from CreateQRActivity's three inputs, type 1 builds a Wi-Fi QR code from
 * ScanResultActivity's three edits, and any other type asks HistoryFragment to switch filter. Both
 * QR paths run in the same order: check the fields and stop at the first error, write the encoded
 * payload and a separate display text into the activity's fields, encode the payload as a QR
 * bitmap, then pass the bitmap, format name, display text, a category label and the payload to the
 * activity's saveQrCode. All results are written into the target, not kept in the listener.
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
import com.tools.qr.fragment.HistoryFragment;

import analytics.AnalyticsLogger;
import app.qrcode.QrUtils;

/**
 * The target's runtime type must match the type code: CreateQRActivity for 0, ScanResultActivity
 * for 1, HistoryFragment otherwise. A mismatch fails with ClassCastException at the cast when the
 * view is clicked, not at construction.
 */
public final class ActionClickListener implements View.OnClickListener {
    // Selects which click action runs for the target.
    public final int type;
    /**
     * Held as Object so one listener class can serve all three kinds of target; each switch branch
     * casts it.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CreateQRActivity createQRActivity = (CreateQRActivity) this.target;
                int createIndex = CreateQRActivity.defaultIndex;
                // Throws if the target is null, before the analytics event is logged or any field
                // is read.
                Intrinsics.checkNotNullParameter(createQRActivity, "this$0");
                AnalyticsLogger.logEvent(createQRActivity, "CREATE_QR_EMAIL_GENERATE");
                EditText emailInput = createQRActivity.firstInput;
                // String.valueOf turns a missing firstInput into the text "null", so in that case
                // isValidEmail decides rather than the empty check.
                String email = String.valueOf(emailInput != null ? emailInput.getText() : null);
                // An empty address, or one that isValidEmail rejects, puts an error on firstInput
                // and returns before any payload is built.
                if (email.length() == 0 || !QrUtils.isValidEmail(email)) {
                    createQRActivity.showEditTextError(createQRActivity.firstInput, "Enter Valid email address");
                    return;
                }
                TextView subjectView = createQRActivity.secondInput;
                // A null subject view skips this check, so only an existing but empty field stops
                // the flow; the body check below follows the same rule.
                if (subjectView != null && subjectView.length() == 0) {
                    createQRActivity.showEditTextError(createQRActivity.secondInput, "Enter Text");
                    return;
                }
                TextView bodyView = createQRActivity.thirdInput;
                if (bodyView != null && bodyView.length() == 0) {
                    createQRActivity.showEditTextError(createQRActivity.thirdInput, "Enter Text");
                    return;
                }
                // Builds the MATMSG payload from the three fields, each followed by ';'. For to
                // "T", subject "S" and body "B" it gives "MATMSG:TO:T;SUB:S;BODY:B;". Values are
                // appended exactly as typed, with no escaping.
                StringBuilder toBuilder = new StringBuilder("MATMSG:TO:");
                EditText toInput = createQRActivity.firstInput;
                toBuilder.append(toInput != null ? toInput.getText() : null);
                toBuilder.append(';');
                String toPart = toBuilder.toString();
                StringBuilder subjectBuilder = new StringBuilder("SUB:");
                EditText subjectInput = createQRActivity.secondInput;
                subjectBuilder.append(subjectInput != null ? subjectInput.getText() : null);
                subjectBuilder.append(';');
                String subjectPart = subjectBuilder.toString();
                StringBuilder bodyBuilder = new StringBuilder("BODY:");
                EditText bodyInput = createQRActivity.thirdInput;
                bodyBuilder.append(bodyInput != null ? bodyInput.getText() : null);
                bodyBuilder.append(';');
                // The payload is stored on the activity in lastTime, which then serves as both the
                // encoder input and the raw content passed to saveQrCode.
                createQRActivity.lastTime = toPart + subjectPart + bodyBuilder.toString();
                // The human-readable text is kept separate from the payload. Each value is
                // preceded by a newline plus indentation, and one more follows the body. It is
                // passed through trimIndent and kept in lastSubject for the saved record.
                StringBuilder emailDisplayBuilder = new StringBuilder("\n                                ");
                EditText displayToInput = createQRActivity.firstInput;
                emailDisplayBuilder.append(displayToInput != null ? displayToInput.getText() : null);
                emailDisplayBuilder.append("\n                                ");
                EditText displaySubjectInput = createQRActivity.secondInput;
                emailDisplayBuilder.append(displaySubjectInput != null ? displaySubjectInput.getText() : null);
                emailDisplayBuilder.append("\n                                ");
                EditText displayBodyInput = createQRActivity.thirdInput;
                emailDisplayBuilder.append(displayBodyInput != null ? displayBodyInput.getText() : null);
                emailDisplayBuilder.append("\n                                ");
                // With the values T, S and B, trimIndent drops the blank first and last lines and
                // the shared indent, which leaves "T\nS\nB". A multi-line value whose later lines
                // have no indent lowers the shared indent to zero, so the indentation then stays
                // in the text.
                createQRActivity.lastSubject = StringsKt.trimIndent(emailDisplayBuilder.toString());
                try {
                    String content = createQRActivity.lastTime;
                    BarcodeFormat format = BarcodeFormat.QR_CODE;
                    // The value is encoded as QR_CODE, and that format's name(), "QR_CODE", is
                    // what saveQrCode receives.
                    Bitmap bitmap = QrUtils.encodeQrBitmap(content, format);
                    if (bitmap != null) {
                        createQRActivity.saveQrCode(bitmap, format.name(), createQRActivity.lastSubject, "Email", createQRActivity.lastTime);
                        return;
                    }
                    // A null bitmap shows the generic retry message, and nothing is saved.
                    String message = createQRActivity.getResources().getString(R.string.goes_wrong_try_again);
                    Intrinsics.checkNotNullExpressionValue(message, "this.resources.getString…ing.goes_wrong_try_again)");
                    createQRActivity.showToastMsg(message);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Wi-Fi branch, which reads primaryEdit as the encryption, secondaryEdit as the
            // network name and tertiaryEdit as the password.
            case 1:
                ScanResultActivity scanResultActivity = (ScanResultActivity) this.target;
                int scanDefault = ScanResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                // The checks run in order (encryption, network name, password), and the first
                // existing but empty field gets an error and ends the click.
                TextView encryptionView = scanResultActivity.primaryEdit;
                if (encryptionView != null && encryptionView.length() == 0) {
                    scanResultActivity.showEditTextError(scanResultActivity.primaryEdit, "Please Enter Encryption");
                    return;
                }
                TextView networkView = scanResultActivity.secondaryEdit;
                if (networkView != null && networkView.length() == 0) {
                    scanResultActivity.showEditTextError(scanResultActivity.secondaryEdit, "Please Enter Network Name");
                    return;
                }
                TextView passwordView = scanResultActivity.tertiaryEdit;
                if (passwordView != null && passwordView.length() == 0) {
                    scanResultActivity.showEditTextError(scanResultActivity.tertiaryEdit, "Please Enter Password");
                    return;
                }
                // The display text holds only the encryption and the network name, one per line
                // after trimIndent. The password is left out of it and appears only in the
                // payload.
                StringBuilder wifiDisplayBuilder = new StringBuilder("\n                                ");
                EditText displayEncryptionInput = scanResultActivity.primaryEdit;
                wifiDisplayBuilder.append(displayEncryptionInput != null ? displayEncryptionInput.getText() : null);
                wifiDisplayBuilder.append("\n                                ");
                EditText displayNetworkInput = scanResultActivity.secondaryEdit;
                wifiDisplayBuilder.append(displayNetworkInput != null ? displayNetworkInput.getText() : null);
                wifiDisplayBuilder.append("\n                                ");
                scanResultActivity.displayText = StringsKt.trimIndent(wifiDisplayBuilder.toString());
                // The payload has the form "WIFI:T:<encryption>;S:<network>;P:<password>;". The
                // encryption value goes in as typed, while the network name and password first
                // pass through escapeWifi from app.base.GenerateClickListener.
                StringBuilder typeBuilder = new StringBuilder("WIFI:T:");
                EditText encryptionInput = scanResultActivity.primaryEdit;
                typeBuilder.append(encryptionInput != null ? encryptionInput.getText() : null);
                typeBuilder.append(';');
                String typePart = typeBuilder.toString();
                StringBuilder networkBuilder = new StringBuilder("S:");
                EditText networkInput = scanResultActivity.secondaryEdit;
                networkBuilder.append(networkInput != null ? app.base.GenerateClickListener.escapeWifi(networkInput.getText()) : null);
                networkBuilder.append(';');
                String networkPart = networkBuilder.toString();
                StringBuilder passwordBuilder = new StringBuilder("P:");
                EditText passwordInput = scanResultActivity.tertiaryEdit;
                passwordBuilder.append(passwordInput != null ? app.base.GenerateClickListener.escapeWifi(passwordInput.getText()) : null);
                passwordBuilder.append(';');
                // The chained assignment stores the payload in rawContent and keeps the same
                // string in a local for encoding.
                String wifiContent = scanResultActivity.rawContent = typePart + networkPart + passwordBuilder.toString();
                try {
                    BarcodeFormat format = BarcodeFormat.QR_CODE;
                    Bitmap bitmap = QrUtils.encodeQrBitmap(wifiContent, format);
                    if (bitmap != null) {
                        scanResultActivity.saveQrCode(bitmap, format.name(), scanResultActivity.displayText, "WIFI", scanResultActivity.rawContent);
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
            // Any type other than 0 or 1 lands here. The target must be a HistoryFragment, and
            // selectFilter is called with the fixed value 2.
            default:
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                int historyTab = HistoryFragment.TAB_ALL;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                historyFragment.selectFilter(2);
                return;
        }
    }
}
