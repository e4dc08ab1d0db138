/*
 * One click handler shared by four screens. The constructor stores a host BaseActivity and an
 * action id, and onClick switches on that id and casts the host to the screen each branch needs.
 * Id 0 acts on CloudRetrieveActivity and id 1 on ShareDetailsActivity. Id 2 validates the address
 * form of CreateQRActivity and builds a vCard QR code, and any other id starts a web search from
 * ScanResultActivity. Each caller must pair the id with the matching activity type, because a
 * mismatch makes the cast throw ClassCastException.
 */
package app.drive;

import kotlin.text.StringsKt;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.drive.ui.CloudRetrieveActivity;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;
import com.tools.qr.activities.CreateQRActivity;
import com.tools.qr.activities.ScanResultActivity;
import ads.loader.AdManager;
import analytics.AnalyticsLogger;
import app.qrcode.QrUtils;
import org.greenrobot.eventbus.EventBus;
import events.ActionEvent;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0, 1 and 2 have their own cases, and every other value falls to
     * the default.
     */
    public final int actionId;

    /**
     * The host screen, which each branch casts to a concrete activity type.
     */
    public final BaseActivity activity;

    public MultiActionClickListener(BaseActivity baseActivity, int id) {
        this.actionId = id;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        switch (action) {
            // Posts ActionEvent 28 on the default EventBus, then hides the options layout held in
            // the activity's binding.
            case 0:
                CloudRetrieveActivity cloudRetrieveActivity = (CloudRetrieveActivity) this.activity;
                int logoutRequest = CloudRetrieveActivity.LOGOUT_REQUEST;
                EventBus.getDefault().post(new ActionEvent(28));
                cloudRetrieveActivity.binding.optionsLayout.setVisibility(View.GONE);
                return;
            // Unchecks the JPG, ZIP and PDF radio buttons, sets shareType to 4 and hides the
            // password layout. This branch changes only selection state and starts no sharing.
            case 1:
                ShareDetailsActivity shareDetailsActivity = (ShareDetailsActivity) this.activity;
                shareDetailsActivity.jpgRadio.setChecked(false);
                shareDetailsActivity.zipRadio.setChecked(false);
                shareDetailsActivity.pdfRadio.setChecked(false);
                shareDetailsActivity.shareType = 4;
                shareDetailsActivity.passwordLayout.setVisibility(View.GONE);
                return;
            // Validates the form field by field in the order name, phone, email, address, zip,
            // city, country. The first failing field gets an error and the click ends there, so at
            // most one error shows per click. After validation, lastTime holds the vCard and
            // lastSubject holds the display text.
            case 2:
                CreateQRActivity createQRActivity = (CreateQRActivity) this.activity;
                int defaultIndex = CreateQRActivity.defaultIndex;
                AnalyticsLogger.logEvent(createQRActivity, "CREATE_QR_ADDRESS_GENERATE");
                EditText nameInput = createQRActivity.firstInput;
                // A missing (null) name field skips this check instead of failing it. The same
                // null rule applies to the address, zip, city and country checks below.
                if (nameInput != null && nameInput.length() == 0) {
                    createQRActivity.showEditTextError(createQRActivity.firstInput, "Enter Name");
                    return;
                }
                EditText emailInput = createQRActivity.thirdInput;
                // String.valueOf turns a null field into the text "null". A missing phone field
                // therefore gives length 4 and fails the five-character check below.
                String email = String.valueOf(emailInput != null ? emailInput.getText() : null);
                EditText phoneInput = createQRActivity.secondInput;
                String phone = String.valueOf(phoneInput != null ? phoneInput.getText() : null);
                // Together the two conditions require at least five characters: "1234" is rejected
                // and "12345" passes. The characters are not checked to be digits.
                if (!(phone.length() > 0 && phone.length() >= 5)) {
                    createQRActivity.showEditTextError(createQRActivity.secondInput, "Enter Valid phone number!");
                    return;
                }
                // The email must be non-empty and accepted by QrUtils.isValidEmail. An empty field
                // is rejected before the helper is called.
                if (!(email.length() > 0 && QrUtils.isValidEmail(email))) {
                    createQRActivity.showEditTextError(createQRActivity.thirdInput, "Enter Valid email address!");
                    return;
                }
                EditText addressInput = createQRActivity.seventhInput;
                if (addressInput != null && addressInput.length() == 0) {
                    createQRActivity.showEditTextError(createQRActivity.seventhInput, "Enter Address");
                    return;
                }
                EditText zipInput = createQRActivity.tenthInput;
                EditText cityInput = createQRActivity.eleventhInput;
                EditText countryInput = createQRActivity.twelfthInput;
                // Zip, city and country are checked in that order. The vCard ADR line below places
                // them as address;city;zip;country.
                if (zipInput != null && zipInput.length() == 0) {
                    createQRActivity.showEditTextError(createQRActivity.tenthInput, "Enter Valid ZipCode");
                    return;
                } else if (cityInput != null && cityInput.length() == 0) {
                    createQRActivity.showEditTextError(createQRActivity.eleventhInput, "Enter City");
                    return;
                } else if (countryInput != null && countryInput.length() == 0) {
                    createQRActivity.showEditTextError(createQRActivity.twelfthInput, "Enter Country");
                    return;
                } else {
                    // Organisation and URL are optional: they are never validated and are only
                    // read into the texts below.
                    EditText orgInput = createQRActivity.sixthInput;
                    EditText urlInput = createQRActivity.eighthInput;
                    // vCard payload encoded into the QR code
                    createQRActivity.lastTime = StringsKt.trimIndent("\n                                                BEGIN:VCARD\n                                                VERSION:3.0\n                                                N:;\n                                                FN:" + (nameInput != null ? nameInput.getText() : null) + "\n                                                ORG:" + (orgInput != null ? orgInput.getText() : null) + "\n                                                TEL;WORK;VOICE:\n                                                TEL;CELL:" + (phoneInput != null ? phoneInput.getText() : null) + "\n                                                TEL;FAX:\n                                                ADR:;;" + (addressInput != null ? addressInput.getText() : null) + ';' + (cityInput != null ? cityInput.getText() : null) + ';' + (zipInput != null ? zipInput.getText() : null) + ';' + (countryInput != null ? countryInput.getText() : null) + "\n                                                EMAIL;WORK;INTERNET:" + (emailInput != null ? emailInput.getText() : null) + "\n                                                URL:" + (urlInput != null ? urlInput.getText() : null) + "\n                                                END:VCARD\n                                                ");
                    // Display text; the organisation line is left out when that field is empty
                    if (orgInput == null || orgInput.length() != 0) {
                        createQRActivity.lastSubject = StringsKt.trimIndent("\n                                                    " + (nameInput != null ? nameInput.getText() : null) + "\n                                                     " + (orgInput != null ? orgInput.getText() : null) + "\n                                                     " + (phoneInput != null ? phoneInput.getText() : null) + "\n                                                     " + (addressInput != null ? addressInput.getText() : null) + "\n                                                     " + (cityInput != null ? cityInput.getText() : null) + "\n                                                     " + (zipInput != null ? zipInput.getText() : null) + "\n                                                     " + (countryInput != null ? countryInput.getText() : null) + "\n                                                     " + (emailInput != null ? emailInput.getText() : null) + "\n                                                     " + (urlInput != null ? urlInput.getText() : null) + "\n                                                     ");
                    } else {
                        createQRActivity.lastSubject = StringsKt.trimIndent("\n                                                     " + (nameInput != null ? nameInput.getText() : null) + "\n                                                     " + (phoneInput != null ? phoneInput.getText() : null) + "\n                                                     " + (addressInput != null ? addressInput.getText() : null) + "\n                                                     " + (cityInput != null ? cityInput.getText() : null) + "\n                                                     " + (zipInput != null ? zipInput.getText() : null) + "\n                                                     " + (countryInput != null ? countryInput.getText() : null) + "\n                                                     " + (emailInput != null ? emailInput.getText() : null) + "\n                                                     " + (urlInput != null ? urlInput.getText() : null) + "\n                                                     ");
                    }
                    // Encodes lastTime (the vCard) as a QR_CODE bitmap. On success, saveQrCode
                    // receives the format name, the display text, the label "Address" and the raw
                    // vCard.
                    try {
                        String content = createQRActivity.lastTime;
                        BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
                        Bitmap bitmap = QrUtils.encodeQrBitmap(content, barcodeFormat);
                        if (bitmap != null) {
                            createQRActivity.saveQrCode(bitmap, barcodeFormat.name(), createQRActivity.lastSubject, "Address", createQRActivity.lastTime);
                            return;
                        }
                        // A null bitmap is reported with the goes_wrong_try_again string resource,
                        // while an exception from encoding or saving is only printed.
                        String string = createQRActivity.getResources().getString(R.string.goes_wrong_try_again);
                        createQRActivity.showToastMsg(string);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            // Any id other than 0, 1 or 2 lands here and reads the scanned text from
            // ScanResultActivity.
            default:
                ScanResultActivity scanResultActivity = (ScanResultActivity) this.activity;
                int defaultValue = ScanResultActivity.DEFAULT_VALUE;
                try {
                    String text = scanResultActivity.displayText;
                    // The static ad flag is switched off before the app hands over to the external
                    // search screen.
                    AdManager.showAdOnResume = false;
                    try {
                        // Targets a fixed search app by package and class name. If that app is
                        // absent, startActivity throws ActivityNotFoundException and the inner
                        // catch shows a "Something went wrong" toast instead. The outer catch only
                        // prints exceptions raised outside the inner block.
                        Intent intent = new Intent("android.intent.action.WEB_SEARCH");
                        intent.setClassName("com.google.android.googlequicksearchbox", "com.google.android.googlequicksearchbox.SearchActivity");
                        intent.putExtra("query", text);
                        scanResultActivity.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        Toast.makeText(scanResultActivity, "Something went wrong", Toast.LENGTH_LONG).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
