/*
 * Handles one button click for several screens that share this listener. It picks the work by
 * actionId and casts the stored activity to the screen that work needs. It can close the
 * calculator screen, save a document's tags to table_tag and close the tag screen, log an event
 * and open a dialog in the file view, or build a geo: QR code from latitude and longitude fields
 * and pass it to the screen's saveQrCode. The two geo branches build their strings the same way
 * but check different fields and fill different activity fields.
 */
package app.listeners;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ar.galmetix.activity.LengthActivity;
import com.google.zxing.BarcodeFormat;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.AddTagActivity;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.newscan.ui.FileViewActivity;
import com.tools.qr.activities.CreateQRActivity;
import com.tools.qr.activities.ScanResultActivity;

import analytics.AnalyticsLogger;
import app.qrcode.QrUtils;

/**
 * Each actionId expects its own activity type: 0 LengthActivity (the calculator screen), 1 AddTagActivity, 2
 * FileViewActivity, 3 CreateQRActivity, anything else ScanResultActivity. A mismatch fails at the
 * cast with ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The screen the click acts on. Every branch casts it, so its runtime type must match
     * actionId.
     */
    public final BaseActivity activity;
    /**
     * Selects the branch in onClick. It is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int actionId;

    public ActionClickListener(BaseActivity baseActivity, int actionId) {
        this.actionId = actionId;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Id 0 skips all of this and reaches the final else, which sends a back press to the
        // calculator screen.
        if (this.actionId != 0) {
            boolean tertiaryEmpty = false;
            if (this.actionId == 1) {
                AddTagActivity addTagActivity = (AddTagActivity) this.activity;
                // Text still in the entry field that was never added is turned into a tag first,
                // so it is saved along with the others.
                if (!addTagActivity.etTagView.getText().toString().equalsIgnoreCase("")) {
                    addTagActivity.tagViewTop.addTag(addTagActivity.etTagView.getText().toString());
                }
                // Tags are joined with '#', the separator AddTagActivity splits them on.
                StringBuilder tags = new StringBuilder();
                // Every tag, including the last, is followed by '#'. For tags work and bills the
                // stored text is work#bills#, and with no tags an empty string is stored.
                for (String tag : addTagActivity.tagViewTop.getTags()) {
                    tags.append(tag).append('#');
                }
                String path = addTagActivity.documentPath;
                String tagText = tags.toString();
                SQLiteDatabase writableDatabase = addTagActivity.tagStore.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("_path", path);
                contentValues.put("_tag", tagText);
                // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE. If the row breaks a
                // unique constraint of table_tag, the old row is deleted and this one is inserted,
                // so saving again replaces the earlier tags instead of failing.
                writableDatabase.insertWithOnConflict("table_tag", null, contentValues, 5);
                writableDatabase.close();
                // RESULT_OK is set only on this path, once the insert call has returned.
                addTagActivity.setResult(Activity.RESULT_OK);
                addTagActivity.finish();
                return;
            } else if (this.actionId == 2) {
                BaseActivity baseActivity = this.activity;
                FileViewActivity fileViewActivity = (FileViewActivity) baseActivity;
                // The move event is logged before the file view's dialog opens. Both happen on
                // every click with id 2.
                AnalyticsLogger.logEvent(fileViewActivity, "PDF_SCANNER_FILEVIEW_MOVE");
                fileViewActivity.showAlternateDialog();
            } else if (this.actionId != 3) {
                ScanResultActivity scanResultActivity = (ScanResultActivity) this.activity;
                // Without a connection only the check_internet toast is shown and no QR code is
                // built.
                if (!QrUtils.isOnline(scanResultActivity)) {
                    String string = scanResultActivity.getResources().getString(R.string.check_internet);
                    scanResultActivity.showToastMsg(string);
                } else {
                    EditText editText = scanResultActivity.secondaryEdit;
                    // Latitude is required: an empty secondaryEdit ends the click with no message.
                    // An empty tertiaryEdit does the same through tertiaryEmpty.
                    if (!(editText != null && editText.length() == 0)) {
                        EditText tertiaryEdit = scanResultActivity.tertiaryEdit;
                        if (tertiaryEdit != null && tertiaryEdit.length() == 0) {
                            tertiaryEmpty = true;
                        }
                        if (!tertiaryEmpty) {
                            StringBuilder display = new StringBuilder();
                            EditText displayLatitudeEdit = scanResultActivity.secondaryEdit;
                            // For latitude 12.5 and longitude 77.1, displayText becomes 12.5,77.1
                            // and rawContent below becomes geo:12.5,77.1.
                            StringBuilder displayStart = display.append(displayLatitudeEdit == null ? null : displayLatitudeEdit.getText()).append(',');
                            EditText displayLongitudeEdit = scanResultActivity.tertiaryEdit;
                            scanResultActivity.displayText = displayStart.append(displayLongitudeEdit == null ? null : displayLongitudeEdit.getText()).toString();
                            StringBuilder geo = new StringBuilder("geo:");
                            EditText latitudeEdit = scanResultActivity.secondaryEdit;
                            StringBuilder geoStart = geo.append(latitudeEdit == null ? null : latitudeEdit.getText()).append(',');
                            EditText longitudeEdit = scanResultActivity.tertiaryEdit;
                            // rawContent is what gets encoded. displayText is only passed to
                            // saveQrCode with it, under the type label GEO.
                            scanResultActivity.rawContent = geoStart.append(longitudeEdit == null ? null : longitudeEdit.getText()).toString();
                            // Exceptions from encoding or saving are printed and a generic retry
                            // toast is shown.
                            try {
                                BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
                                Bitmap encodeQrBitmap = QrUtils.encodeQrBitmap(scanResultActivity.rawContent, barcodeFormat);
                                // A null bitmap from the encoder is treated as an error and shows
                                // the retry toast instead of saving.
                                if (encodeQrBitmap != null) {
                                    scanResultActivity.saveQrCode(encodeQrBitmap, barcodeFormat.name(), scanResultActivity.displayText, "GEO", scanResultActivity.rawContent);
                                } else {
                                    String errorMessage = scanResultActivity.getResources().getString(R.string.goes_wrong_try_again);
                                    scanResultActivity.showToastMsg(errorMessage);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                scanResultActivity.showToastMsg(scanResultActivity.getResources().getString(R.string.goes_wrong_try_again));
                            }
                        }
                    }
                }
            } else {
                BaseActivity baseActivity = this.activity;
                // Id 3 is the create screen. The event is logged before the connectivity check, so
                // it is recorded even when offline.
                CreateQRActivity createQRActivity = (CreateQRActivity) baseActivity;
                AnalyticsLogger.logEvent(createQRActivity, "CREATE_QR_GEO_GENERATE");
                if (!QrUtils.isOnline(createQRActivity)) {
                    String internetMessage = createQRActivity.getResources().getString(R.string.check_internet);
                    createQRActivity.showToastMsg(internetMessage);
                } else {
                    TextView addressView = createQRActivity.placesAutoComplete;
                    // The address field must be filled; when it is empty, the final else focuses
                    // it and sets an inline error. An empty coordinate field ends the click with
                    // no message.
                    if (!(addressView != null && addressView.length() == 0)) {
                        TextView latitudeView = createQRActivity.secondInput;
                        if (!(latitudeView != null && latitudeView.length() == 0)) {
                            TextView longitudeView = createQRActivity.thirdInput;
                            if (!(longitudeView != null && longitudeView.length() == 0)) {
                                StringBuilder display = new StringBuilder();
                                EditText displayLatitudeEdit = createQRActivity.secondInput;
                                StringBuilder displayStart = display.append(displayLatitudeEdit == null ? null : displayLatitudeEdit.getText()).append(',');
                                EditText displayLongitudeEdit = createQRActivity.thirdInput;
                                // lastSubject gets the display form, e.g. 12.5,77.1, and lastTime
                                // gets the encoded payload geo:12.5,77.1. Both go to saveQrCode
                                // with the label GEO.
                                createQRActivity.lastSubject = displayStart.append(displayLongitudeEdit == null ? null : displayLongitudeEdit.getText()).toString();
                                StringBuilder geo = new StringBuilder("geo:");
                                EditText latitudeEdit = createQRActivity.secondInput;
                                StringBuilder geoStart = geo.append(latitudeEdit == null ? null : latitudeEdit.getText()).append(',');
                                EditText longitudeEdit = createQRActivity.thirdInput;
                                createQRActivity.lastTime = geoStart.append(longitudeEdit == null ? null : longitudeEdit.getText()).toString();
                                try {
                                    BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
                                    Bitmap encodeQrBitmap = QrUtils.encodeQrBitmap(createQRActivity.lastTime, barcodeFormat);
                                    // A null bitmap shows the retry toast instead of saving.
                                    if (encodeQrBitmap != null) {
                                        createQRActivity.saveQrCode(encodeQrBitmap, barcodeFormat.name(), createQRActivity.lastSubject, "GEO", createQRActivity.lastTime);
                                    } else {
                                        String errorMessage = createQRActivity.getResources().getString(R.string.goes_wrong_try_again);
                                        createQRActivity.showToastMsg(errorMessage);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        TextView focusView = createQRActivity.placesAutoComplete;
                        if (focusView != null) {
                            focusView.requestFocus();
                        }
                        TextView errorView = createQRActivity.placesAutoComplete;
                        if (errorView != null) {
                            errorView.setError("Please Enter Address!");
                        }
                    }
                }
            }
        } else {
            // Id 0: the click acts as a back press on the calculator screen.
            LengthActivity calculatorActivity = (LengthActivity) this.activity;
            calculatorActivity.onBackPressed();
        }
    }
}
