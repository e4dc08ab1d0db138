/*
 * Turns a tap into one of four actions chosen by an integer code fixed at construction: building a
 * calendar-event QR code, building a contact-card QR code, picking a history filter, or closing an
 * exit dialog. For the two QR actions, onClick reads the target screen's text fields in a fixed
 * order and stops at the first failing check with an inline field error. It then writes the built
 * text back into the screen's fields, encodes it with QrUtils and hands the bitmap to the screen's
 * saveQrCode. The target is cast to the screen type that matches the code, so a code and target
 * that disagree throw ClassCastException on the first click.
 */
package app.click;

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

import app.qrcode.QrUtils;

import analytics.AnalyticsLogger;

import engine.app.exitapp.ExitAdsType2Activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Click listener shared by several screens; {@code action} selects which handler runs on {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Handler code: 0 builds a calendar QR, 1 builds a contact QR, 2 picks a history filter, and
     * every other value falls through to the default branch that dismisses an exit dialog.
     */
    public final int action;

    /**
     * Screen the handler acts on; its runtime type must match the action (CreateQRActivity for 0,
     * ScanResultActivity for 1, HistoryFragment for 2, ExitAdsType2Activity otherwise), since
     * onClick casts it without checking.
     */
    public final Object target;

    /**
     * Takes the target first and the action code second; nothing is validated here, so a
     * mismatched pair only fails when the view is clicked.
     */
    public ClickDispatcher(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    /**
     * Ignores the clicked view and dispatches on action; every branch returns, so at most one
     * handler runs per tap, and the null check on the cast target throws if it is null.
     */
    @Override
    public final void onClick(View view) {
        // Assigned only in the contact branch, from the e-mail check.
        boolean emailValid;
        switch (this.action) {
            case 0:
                CreateQRActivity createQRActivity = (CreateQRActivity) this.target;
                int i = CreateQRActivity.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createQRActivity, "this$0");
                // The event is logged before validation, so it fires on every tap, including taps
                // that end in a field error.
                AnalyticsLogger.logEvent(createQRActivity, "CREATE_QR_CALENDAR_GENERATE");
                EditText editText = createQRActivity.firstInput;
                boolean empty = true;
                // Each check passes when the field is null or non-empty, so only a present but
                // empty field stops the flow; fields are checked description, then start, then
                // end, and the error goes on the first empty one.
                if (editText == null || editText.length() != 0) {
                    EditText editText2 = createQRActivity.fourthInput;
                    if (editText2 == null || editText2.length() != 0) {
                        EditText editText3 = createQRActivity.fifthInput;
                        if (editText3 == null || editText3.length() != 0) {
                            empty = false;
                        }
                        // All three fields passed, so the rest of the build runs inside the try
                        // and any failure ends in a toast.
                        if (!empty) {
                            try {
                                EditText startInput = createQRActivity.fourthInput;
                                // Start text is expected as "dd-MM-yyyy HH:mm": split on the
                                // space, then the date on '-' and the time on ':'. A missing part
                                // throws ArrayIndexOutOfBoundsException and a non-number throws
                                // NumberFormatException, both caught by the outer handler below.
                                String[] startParts = StringsKt.split(String.valueOf(startInput != null ? startInput.getText() : null), new String[]{" "}, false, 0).toArray(new String[0]);
                                String[] startDateParts = StringsKt.split(startParts[0], new String[]{"-"}, false, 0).toArray(new String[0]);
                                String[] startTimeParts = StringsKt.split(startParts[1], new String[]{":"}, false, 0).toArray(new String[0]);
                                int startDay = Integer.parseInt(startDateParts[0]);
                                // Subtract one because Date counts months from 0; for "05-03-2024
                                // 14:30" this gives startMonth 2 for March, startDay 5, startHour
                                // 14, startMinute 30.
                                int startMonth = Integer.parseInt(startDateParts[1]) - 1;
                                int startYear = Integer.parseInt(startDateParts[2]);
                                int startHour = Integer.parseInt(startTimeParts[0]);
                                int startMinute = Integer.parseInt(startTimeParts[1]);
                                EditText endInput = createQRActivity.fifthInput;
                                // End text goes through the same parsing as the start, with the
                                // same expected format and the same failure cases.
                                String[] endParts = StringsKt.split(String.valueOf(endInput != null ? endInput.getText() : null), new String[]{" "}, false, 0).toArray(new String[0]);
                                String[] endDateParts = StringsKt.split(endParts[0], new String[]{"-"}, false, 0).toArray(new String[0]);
                                String[] endTimeParts = StringsKt.split(endParts[1], new String[]{":"}, false, 0).toArray(new String[0]);
                                int endDay = Integer.parseInt(endDateParts[0]);
                                int endMonth = Integer.parseInt(endDateParts[1]) - 1;
                                int endYear = Integer.parseInt(endDateParts[2]);
                                int endHour = Integer.parseInt(endTimeParts[0]);
                                int endMinute = Integer.parseInt(endTimeParts[1]);
                                System.out.println("CreateQRActivity.onClick 1 > " + startYear + ' ' + startMonth + ' ' + startDay);
                                System.out.println("CreateQRActivity.onClick 2 > " + endYear + ' ' + endMonth + ' ' + endDay);
                                // Both instants are formatted with this pattern in the zone named
                                // by timeZoneCode, so the hour and minute digits used later are in
                                // that zone, not necessarily the device zone in which the Date
                                // constructor read the fields.
                                SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                                isoFormat.setTimeZone(TimeZone.getTimeZone(createQRActivity.timeZoneCode));
                                // The deprecated Date(int, ...) constructor treats the year as an
                                // offset from 1900, so passing 2024 gives year 3924; for the
                                // example, with both zones the same, this formats as
                                // "3924-03-05T14:30:00" followed by the zone offset.
                                String istStartTime = isoFormat.format(new Date(startYear, startMonth, startDay, startHour, startMinute));
                                System.out.println("CreateQRActivity.datePicker 1 > " + istStartTime);
                                String istEndTime = isoFormat.format(new Date(endYear, endMonth, endDay, endHour, endMinute));
                                System.out.println("CreateQRActivity.datePicker 2 >" + istEndTime);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(istStartTime, "istStartTime");
                                // Splitting on 'T' separates the date part from the
                                // time-plus-offset part; the offset never reaches the output
                                // because only the first two time fields are used.
                                String[] startIsoParts = StringsKt.split(istStartTime, new String[]{"T"}, false, 0).toArray(new String[0]);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(istEndTime, "istEndTime");
                                String[] endIsoParts = StringsKt.split(istEndTime, new String[]{"T"}, false, 0).toArray(new String[0]);
                                System.out.println("CreateQRActivity.onTimeSet " + startIsoParts[0] + ' ' + startIsoParts[1]);
                                // The full year was passed to Date, which adds 1900, so it is taken off again here.
                                String[] startIsoDate = StringsKt.split(startIsoParts[0], new String[]{"-"}, false, 0).toArray(new String[0]);
                                // With the example, 3924 minus 1900 gives 2024, while month and
                                // day stay as zero-padded text such as "03" and "05".
                                int startIsoYear = Integer.parseInt(startIsoDate[0]) - 1900;
                                String[] endIsoDate = StringsKt.split(endIsoParts[0], new String[]{"-"}, false, 0).toArray(new String[0]);
                                int endIsoYear = Integer.parseInt(endIsoDate[0]) - 1900;
                                // Only indices 0 and 1 (hour and minute) are used from this split,
                                // which is why the seconds and the offset are dropped.
                                String[] startIsoTime = StringsKt.split(startIsoParts[1], new String[]{":"}, false, 0).toArray(new String[0]);
                                String[] endIsoTime = StringsKt.split(endIsoParts[1], new String[]{":"}, false, 0).toArray(new String[0]);
                                System.out.println("CreateQRActivity.onClick " + startIsoYear + startIsoDate[1] + startIsoDate[2] + 'T' + startIsoTime[0] + startIsoTime[1] + "00Z");
                                // Inner try builds the readable start and end; a parse failure
                                // only prints, leaving pendingTitle and pendingNote at whatever
                                // they held before, and the QR is still produced.
                                try {
                                    EditText startField = createQRActivity.fourthInput;
                                    String startValue = String.valueOf(startField != null ? startField.getText() : null);
                                    EditText endField = createQRActivity.fifthInput;
                                    String endValue = String.valueOf(endField != null ? endField.getText() : null);
                                    // Input parsing uses the device locale and zone; the display
                                    // pattern uses US month names and a 12-hour clock, so
                                    // "05-03-2024 14:30" becomes "Mar 05, 2024 02:30:00 PM".
                                    SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                                    SimpleDateFormat displayFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.US);
                                    Date startParsed = inputFormat.parse(startValue);
                                    Date endParsed = inputFormat.parse(endValue);
                                    // A null result is skipped, so the earlier value is kept
                                    // rather than overwritten.
                                    if (startParsed != null) {
                                        createQRActivity.pendingTitle = displayFormat.format(startParsed);
                                    }
                                    if (endParsed != null) {
                                        createQRActivity.pendingNote = displayFormat.format(endParsed);
                                    }
                                    System.out.println("CaptureActivity.onCreate " + createQRActivity.pendingTitle + ' ' + createQRActivity.pendingNote);
                                } catch (Exception e) {
                                    System.out.println("CaptureActivity.onCreate " + e);
                                }
                                EditText descriptionInput = createQRActivity.firstInput;
                                // trimIndent drops the leading and trailing blank lines and the
                                // shared indent, leaving three lines: description, formatted
                                // start, formatted end; this becomes the saved subject.
                                createQRActivity.lastSubject = StringsKt.trimIndent("\n                                    " + (descriptionInput != null ? descriptionInput.getText() : null) + "\n                                    " + createQRActivity.pendingTitle + "\n                                    " + createQRActivity.pendingNote + "\n                                    ");
                                // Builds a VEVENT block with SUMMARY from the description and
                                // DTSTART and DTEND as year, month, day, 'T', hour, minute plus a
                                // literal "00Z"; for the example DTSTART is 20240305T143000Z, and
                                // the seconds are always written as 00.
                                String calendarText = StringsKt.trimIndent("\n                                    BEGIN:VEVENT\n                                    SUMMARY:" + (descriptionInput != null ? descriptionInput.getText() : null) + "\n                                    DTSTART:" + startIsoYear + startIsoDate[1] + startIsoDate[2] + "T" + startIsoTime[0] + startIsoTime[1] + "00Z\n                                    DTEND:" + endIsoYear + endIsoDate[1] + endIsoDate[2] + "T" + endIsoTime[0] + endIsoTime[1] + "00Z\n                                    END:VEVENT\n                                    ");
                                // Kept on the activity so saveQrCode receives exactly the text
                                // that was encoded.
                                createQRActivity.lastTime = calendarText;
                                BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
                                // A null bitmap means encoding failed; the code then shows the
                                // retry toast instead of saving.
                                Bitmap encodeQrBitmap = QrUtils.encodeQrBitmap(calendarText, barcodeFormat);
                                if (encodeQrBitmap != null) {
                                    // Saves under type "Calendar" with the three-line subject as
                                    // label and the VEVENT text as content.
                                    createQRActivity.saveQrCode(encodeQrBitmap, barcodeFormat.name(), createQRActivity.lastSubject, "Calendar", createQRActivity.lastTime);
                                    return;
                                }
                                // Same retry message that the catch below shows.
                                String string = createQRActivity.getResources().getString(R.string.goes_wrong_try_again);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "this.resources.getString\u2026ing.goes_wrong_try_again)");
                                createQRActivity.showToastMsg(string);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                createQRActivity.showToastMsg(createQRActivity.getResources().getString(R.string.goes_wrong_try_again));
                                return;
                            }
                        } else {
                            // Reached when the end field is empty.
                            createQRActivity.showEditTextError(createQRActivity.fifthInput, "Please Select Date");
                            return;
                        }
                    } else {
                        createQRActivity.showEditTextError(createQRActivity.fourthInput, "Please Select Date");
                        return;
                    }
                } else {
                    createQRActivity.showEditTextError(createQRActivity.firstInput, "Please Enter Description");
                    return;
                }
            case 1:
                ScanResultActivity scanResultActivity = (ScanResultActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                // Name field read as a TextView for the emptiness check; as in the calendar
                // branch, a null field passes.
                TextView textView = scanResultActivity.primaryEdit;
                boolean phoneValid = true;
                if (textView == null || textView.length() != 0) {
                    EditText emailInput = scanResultActivity.tertiaryEdit;
                    // String.valueOf on a null Editable gives the four-character text "null", so a
                    // missing phone field fails the ten-character rule below and a missing e-mail
                    // field reaches isValidEmail as "null".
                    String email = String.valueOf(emailInput != null ? emailInput.getText() : null);
                    EditText phoneInput = scanResultActivity.secondaryEdit;
                    String phone = String.valueOf(phoneInput != null ? phoneInput.getText() : null);
                    // Phone passes only with at least ten characters, and the length()>0 test adds
                    // nothing beyond that; characters are counted rather than digits, so
                    // "12345-6789" passes.
                    if (!(phone.length() > 0 && phone.length() >= 10)) {
                        phoneValid = false;
                    }
                    if (phoneValid) {
                        // Empty e-mail counts as invalid; non-empty text is judged by
                        // QrUtils.isValidEmail.
                        if (email.length() > 0) {
                            emailValid = QrUtils.isValidEmail(email);
                        } else {
                            emailValid = false;
                        }
                        if (emailValid) {
                            TextView textView2 = scanResultActivity.addressEdit;
                            boolean anyEmpty = true;
                            // Address parts are checked address, zip, city, country, each passing
                            // when null or non-empty, with the error shown on the first empty one.
                            if (textView2 == null || textView2.length() != 0) {
                                TextView textView3 = scanResultActivity.zipEdit;
                                if (textView3 == null || textView3.length() != 0) {
                                    TextView textView4 = scanResultActivity.cityEdit;
                                    if (textView4 == null || textView4.length() != 0) {
                                        TextView textView5 = scanResultActivity.countryEdit;
                                        if (textView5 == null || textView5.length() != 0) {
                                            anyEmpty = false;
                                        }
                                        if (!anyEmpty) {
                                            // Fields are taken as EditText references so the same
                                            // text feeds both the vCard and the summary.
                                            EditText nameInput = scanResultActivity.primaryEdit;
                                            EditText organizationInput = scanResultActivity.organizationEdit;
                                            EditText addressInput = scanResultActivity.addressEdit;
                                            EditText cityInput = scanResultActivity.cityEdit;
                                            EditText zipInput = scanResultActivity.zipEdit;
                                            EditText countryInput = scanResultActivity.countryEdit;
                                            EditText urlInput = scanResultActivity.urlEdit;
                                            // Builds a vCard 3.0 with an empty N, FN from the
                                            // name, TEL;CELL from the phone, and ADR with two
                                            // empty components followed by address, city, zip and
                                            // country in that order; blank work-phone and fax
                                            // lines are written as they are, and a null field
                                            // appears as the text "null".
                                            scanResultActivity.rawContent = StringsKt.trimIndent("\n                                                BEGIN:VCARD\n                                                VERSION:3.0\n                                                N:;\n                                                FN:" + (nameInput != null ? nameInput.getText() : null) + "\n                                                ORG:" + (organizationInput != null ? organizationInput.getText() : null) + "\n                                                TEL;WORK;VOICE:\n                                                TEL;CELL:" + (phoneInput != null ? phoneInput.getText() : null) + "\n                                                TEL;FAX:\n                                                ADR:;;" + (addressInput != null ? addressInput.getText() : null) + ';' + (cityInput != null ? cityInput.getText() : null) + ';' + (zipInput != null ? zipInput.getText() : null) + ';' + (countryInput != null ? countryInput.getText() : null) + "\n                                                EMAIL;WORK;INTERNET:" + (emailInput != null ? emailInput.getText() : null) + "\n                                                URL:" + (urlInput != null ? urlInput.getText() : null) + "\n                                                END:VCARD\n                                                ");
                                            TextView textView6 = scanResultActivity.organizationEdit;
                                            // Organization is optional: the summary includes it
                                            // only when the field is null or non-empty, so an
                                            // empty organization leaves no blank line in
                                            // displayText.
                                            if (textView6 == null || textView6.length() != 0) {
                                                scanResultActivity.displayText = StringsKt.trimIndent("\n                                                    " + (nameInput != null ? nameInput.getText() : null) + "\n                                                     " + (organizationInput != null ? organizationInput.getText() : null) + "\n                                                     " + (phoneInput != null ? phoneInput.getText() : null) + "\n                                                     " + (addressInput != null ? addressInput.getText() : null) + "\n                                                     " + (cityInput != null ? cityInput.getText() : null) + "\n                                                     " + (zipInput != null ? zipInput.getText() : null) + "\n                                                     " + (countryInput != null ? countryInput.getText() : null) + "\n                                                     " + (emailInput != null ? emailInput.getText() : null) + "\n                                                     " + (urlInput != null ? urlInput.getText() : null) + "\n                                                     ");
                                            } else {
                                                scanResultActivity.displayText = StringsKt.trimIndent("\n                                                     " + (nameInput != null ? nameInput.getText() : null) + "\n                                                     " + (phoneInput != null ? phoneInput.getText() : null) + "\n                                                     " + (addressInput != null ? addressInput.getText() : null) + "\n                                                     " + (cityInput != null ? cityInput.getText() : null) + "\n                                                     " + (zipInput != null ? zipInput.getText() : null) + "\n                                                     " + (countryInput != null ? countryInput.getText() : null) + "\n                                                     " + (emailInput != null ? emailInput.getText() : null) + "\n                                                     " + (urlInput != null ? urlInput.getText() : null) + "\n                                                     ");
                                            }
                                            // Only encoding and saving are guarded here; an
                                            // exception while building the strings above is not
                                            // caught.
                                            try {
                                                String str = scanResultActivity.rawContent;
                                                BarcodeFormat barcodeFormat2 = BarcodeFormat.QR_CODE;
                                                Bitmap encodeQrBitmap2 = QrUtils.encodeQrBitmap(str, barcodeFormat2);
                                                if (encodeQrBitmap2 != null) {
                                                    // Saves under type "Address" with the multi-line
                                                    // summary as label and the vCard as content.
                                                    scanResultActivity.saveQrCode(encodeQrBitmap2, barcodeFormat2.name(), scanResultActivity.displayText, "Address", scanResultActivity.rawContent);
                                                    return;
                                                }
                                                String string2 = scanResultActivity.getResources().getString(R.string.goes_wrong_try_again);
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "this.resources.getString\u2026ing.goes_wrong_try_again)");
                                                scanResultActivity.showToastMsg(string2);
                                                return;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                scanResultActivity.showToastMsg(scanResultActivity.getResources().getString(R.string.goes_wrong_try_again));
                                                return;
                                            }
                                        } else {
                                            scanResultActivity.showEditTextError(scanResultActivity.countryEdit, "Enter Country");
                                            return;
                                        }
                                    } else {
                                        scanResultActivity.showEditTextError(scanResultActivity.cityEdit, "Enter City");
                                        return;
                                    }
                                } else {
                                    // Only emptiness is checked; the zip text itself is not
                                    // validated.
                                    scanResultActivity.showEditTextError(scanResultActivity.zipEdit, "Enter Valid ZipCode");
                                    return;
                                }
                            } else {
                                scanResultActivity.showEditTextError(scanResultActivity.addressEdit, "Enter Address");
                                return;
                            }
                        } else {
                            scanResultActivity.showEditTextError(scanResultActivity.tertiaryEdit, "Enter Valid email address!");
                            return;
                        }
                    } else {
                        scanResultActivity.showEditTextError(scanResultActivity.secondaryEdit, "Enter Valid phone number!");
                        return;
                    }
                } else {
                    scanResultActivity.showEditTextError(scanResultActivity.primaryEdit, "Enter Name");
                    return;
                }
            case 2:
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                int i2 = HistoryFragment.TAB_ALL;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                // Passes 0 to selectFilter on every tap, whatever filter was active.
                historyFragment.selectFilter(0);
                return;
            default:
                // Every action code other than 0, 1 and 2 lands here, so the target must then be
                // an ExitAdsType2Activity.
                ExitAdsType2Activity exitAdsType2Activity = (ExitAdsType2Activity) this.target;
                int i3 = ExitAdsType2Activity.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exitAdsType2Activity, "this$0");
                androidx.appcompat.app.AlertDialog dialog = exitAdsType2Activity.exitDialog;
                // Dismisses only when a dialog exists; with a null exitDialog the tap does
                // nothing.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
