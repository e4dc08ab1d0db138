/*
 * Builds and saves QR codes from form input, with the branch chosen by kind. Kind 0 forwards to a
 * menu-cancel handler, 1 encodes Wi-Fi credentials from CreateQRActivity, and 2 encodes a calendar
 * event from ScanResultActivity. Any other value selects filter 1 on the history fragment. Both
 * encoding branches check their fields in order and stop at the first empty one. They then write a
 * display summary and a raw payload into fields on the activity, render the payload with
 * QrUtils.encodeQrBitmap, and pass the bitmap to saveQrCode, or show a retry toast when no bitmap
 * comes back.
 */
package app.base;

import kotlin.text.StringsKt;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import analytics.AnalyticsLogger;

import com.ar.galmetix.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.qr.activities.CreateQRActivity;
import com.tools.qr.activities.ScanResultActivity;
import com.tools.qr.fragment.HistoryFragment;

import app.qrcode.QrUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class GenerateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public GenerateClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                BaseActivity.onMenuCancelClick((AlertDialog) this.owner, v);
                return;
            }
            case 1: {
                CreateQRActivity activity = (CreateQRActivity) this.owner;
                AnalyticsLogger.logEvent(activity, "CREATE_QR_WIFI_GENERATE");
                TextView encryptionView = activity.firstInput;
                // A null input view skips this check instead of failing, and the later appends
                // then write the literal text null into the subject and payload.
                if (encryptionView != null && encryptionView.length() == 0) {
                    activity.showEditTextError(activity.firstInput, "Please Enter Encryption");
                    return;
                }
                TextView networkView = activity.secondInput;
                if (networkView != null && networkView.length() == 0) {
                    activity.showEditTextError(activity.secondInput, "Please Enter Network Name");
                    return;
                }
                TextView passwordView = activity.thirdInput;
                if (passwordView != null && passwordView.length() == 0) {
                    activity.showEditTextError(activity.thirdInput, "Please Enter Password");
                    return;
                }
                StringBuilder subjectBuilder = new StringBuilder();
                // Each value sits on its own indented line. trimIndent removes the shared indent
                // and the blank first and last lines, so encryption WPA with network Home gives
                // the two-line subject WPA, then Home.
                subjectBuilder.append("\n                                ");
                EditText encryptionEdit = activity.firstInput;
                subjectBuilder.append(encryptionEdit == null ? null : encryptionEdit.getText());
                subjectBuilder.append("\n                                ");
                EditText networkEdit = activity.secondInput;
                subjectBuilder.append(networkEdit == null ? null : networkEdit.getText());
                subjectBuilder.append("\n                                ");
                activity.lastSubject = StringsKt.trimIndent(subjectBuilder.toString());
                StringBuilder typeBuilder = new StringBuilder();
                // Assembles the Wi-Fi QR payload in the form WIFI:T:type;S:ssid;P:password; and
                // stores it in lastTime. For WPA, Home and pa;ss this gives
                // WIFI:T:WPA;S:Home;P:pa\;ss; because the SSID and password go through escapeWifi
                // while the encryption type is appended as typed.
                typeBuilder.append("WIFI:T:");
                EditText typeEdit = activity.firstInput;
                typeBuilder.append(typeEdit == null ? null : typeEdit.getText());
                typeBuilder.append(';');
                String typePart = typeBuilder.toString();
                StringBuilder ssidBuilder = new StringBuilder();
                ssidBuilder.append("S:");
                EditText ssidEdit = activity.secondInput;
                ssidBuilder.append(ssidEdit == null ? null : escapeWifi(ssidEdit.getText()));
                ssidBuilder.append(';');
                String ssidPart = ssidBuilder.toString();
                StringBuilder passwordBuilder = new StringBuilder();
                passwordBuilder.append("P:");
                EditText passwordEdit = activity.thirdInput;
                passwordBuilder.append(passwordEdit != null ? escapeWifi(passwordEdit.getText()) : null);
                passwordBuilder.append(';');
                activity.lastTime = typePart + ssidPart + passwordBuilder.toString();
                try {
                    BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
                    // An exception from encoding or saving is only printed in the catch below, so
                    // the user sees no toast then, unlike the null-bitmap case.
                    Bitmap bitmap = QrUtils.encodeQrBitmap(activity.lastTime, barcodeFormat);
                    if (bitmap != null) {
                        // saveQrCode receives the format name QR_CODE, the two-line subject, the
                        // type label WIFI and the raw payload.
                        activity.saveQrCode(bitmap, barcodeFormat.name(), activity.lastSubject, "WIFI", activity.lastTime);
                        return;
                    } else {
                        String string = activity.getResources().getString(R.string.goes_wrong_try_again);
                        activity.showToastMsg(string);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                ScanResultActivity activity = (ScanResultActivity) this.owner;
                TextView descriptionView = activity.primaryEdit;
                // As in the Wi-Fi branch, a null view skips its check. Description, start and end
                // are checked in that order, and only the first empty field shows an error.
                if (descriptionView != null && descriptionView.length() == 0) {
                    activity.showEditTextError(activity.primaryEdit, "Please Enter Description");
                    return;
                }
                TextView startView = activity.startDateEdit;
                if (startView != null && startView.length() == 0) {
                    activity.showEditTextError(activity.startDateEdit, "Please Select Date");
                    return;
                }
                TextView endView = activity.endDateEdit;
                if (endView != null && endView.length() == 0) {
                    activity.showEditTextError(activity.endDateEdit, "Please Select Date");
                    return;
                }
                try {
                    EditText startEdit = activity.startDateEdit;
                    // Expects dd-MM-yyyy HH:mm text: 05-03-2024 14:30 splits into day 5, month
                    // index 2 (Date months start at 0), year 2024, hour 14 and minute 30. Text
                    // without a space, dash or colon in the expected places throws inside this
                    // try, and the outer catch shows the retry toast.
                    String startText = String.valueOf(startEdit != null ? startEdit.getText() : null);
                    String[] startParts = StringsKt.split(startText, new String[]{" "}, false, 0).toArray(new String[0]);
                    String[] startDateParts = StringsKt.split(startParts[0], new String[]{"-"}, false, 0).toArray(new String[0]);
                    String[] startTimeParts = StringsKt.split(startParts[1], new String[]{":"}, false, 0).toArray(new String[0]);
                    int startDay = Integer.parseInt(startDateParts[0]);
                    int startMonth = Integer.parseInt(startDateParts[1]) - 1;
                    int startYear = Integer.parseInt(startDateParts[2]);
                    int startHour = Integer.parseInt(startTimeParts[0]);
                    int startMinute = Integer.parseInt(startTimeParts[1]);
                    EditText endEdit = activity.endDateEdit;
                    String endText = String.valueOf(endEdit != null ? endEdit.getText() : null);
                    String[] endParts = StringsKt.split(endText, new String[]{" "}, false, 0).toArray(new String[0]);
                    String[] endDateParts = StringsKt.split(endParts[0], new String[]{"-"}, false, 0).toArray(new String[0]);
                    String[] endTimeParts = StringsKt.split(endParts[1], new String[]{":"}, false, 0).toArray(new String[0]);
                    int endDay = Integer.parseInt(endDateParts[0]);
                    int endMonth = Integer.parseInt(endDateParts[1]) - 1;
                    int endYear = Integer.parseInt(endDateParts[2]);
                    int endHour = Integer.parseInt(endTimeParts[0]);
                    int endMinute = Integer.parseInt(endTimeParts[1]);
                    System.out.println("ScanResultActivity.onClick 1 > " + startYear + " " + startMonth + " " + startDay);
                    System.out.println("ScanResultActivity.onClick 2 > " + endYear + " " + endMonth + " " + endDay);
                    // The date is built in the default zone but formatted in the zone named by
                    // countryCode, so the wall time can shift; TimeZone.getTimeZone gives GMT for
                    // an ID it does not recognise. The pattern's Z adds an offset such as +0000
                    // after the seconds.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone(activity.countryCode));
                    // Date(int, ...) counts years from 1900; the offset is taken off again below
                    String startIso = simpleDateFormat.format(new Date(startYear, startMonth, startDay, startHour, startMinute));
                    System.out.println("ScanResultActivity.datePicker 1 > " + startIso);
                    String endIso = simpleDateFormat.format(new Date(endYear, endMonth, endDay, endHour, endMinute));
                    System.out.println("ScanResultActivity.datePicker 2 >" + endIso);
                    // Splitting on T separates date from time. The time part still carries the
                    // offset, as in 14:30:00+0530, so later steps use only its first two colon
                    // fields, hour and minute.
                    String[] startIsoParts = StringsKt.split(startIso, new String[]{"T"}, false, 0).toArray(new String[0]);
                    String[] endIsoParts = StringsKt.split(endIso, new String[]{"T"}, false, 0).toArray(new String[0]);
                    System.out.println("ScanResultActivity.onTimeSet " + startIsoParts[0] + " " + startIsoParts[1]);
                    String[] startIsoDate = StringsKt.split(startIsoParts[0], new String[]{"-"}, false, 0).toArray(new String[0]);
                    // Format year 3924, produced from input 2024, becomes 2024 again.
                    int startCalendarYear = Integer.parseInt(startIsoDate[0]) - 1900;
                    String[] endIsoDate = StringsKt.split(endIsoParts[0], new String[]{"-"}, false, 0).toArray(new String[0]);
                    int endCalendarYear = Integer.parseInt(endIsoDate[0]) - 1900;
                    String[] startIsoTime = StringsKt.split(startIsoParts[1], new String[]{":"}, false, 0).toArray(new String[0]);
                    String[] endIsoTime = StringsKt.split(endIsoParts[1], new String[]{":"}, false, 0).toArray(new String[0]);
                    System.out.println("ScanResultActivity.onClick " + startCalendarYear + startIsoDate[1] + startIsoDate[2] + "T" + startIsoTime[0] + startIsoTime[1] + "00Z");
                    try {
                        EditText startInput = activity.startDateEdit;
                        String startValue = String.valueOf(startInput != null ? startInput.getText() : null);
                        EditText endInput = activity.endDateEdit;
                        String endValue = String.valueOf(endInput != null ? endInput.getText() : null);
                        // Parses the same text a second time with SimpleDateFormat to get readable
                        // start and end times for the summary, such as Mar 05, 2024 02:30:00 PM. A
                        // parse failure here is only printed and leaves extraInfo and pendingValue
                        // unassigned by this click.
                        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                        SimpleDateFormat displayFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.US);
                        Date startDate = inputFormat.parse(startValue);
                        Date endDate = inputFormat.parse(endValue);
                        if (startDate != null) {
                            activity.extraInfo = displayFormat.format(startDate);
                        }
                        if (endDate != null) {
                            activity.pendingValue = displayFormat.format(endDate);
                        }
                        System.out.println("CaptureActivity.onCreate " + activity.extraInfo + " " + activity.pendingValue);
                    } catch (Exception e) {
                        System.out.println("CaptureActivity.onCreate " + e);
                    }
                    // The summary becomes three lines after trimIndent: description, formatted
                    // start and formatted end.
                    StringBuilder summaryBuilder = new StringBuilder();
                    summaryBuilder.append("\n                                    ");
                    EditText summaryEdit = activity.primaryEdit;
                    summaryBuilder.append(summaryEdit == null ? null : summaryEdit.getText());
                    summaryBuilder.append("\n                                    ");
                    summaryBuilder.append(activity.extraInfo);
                    summaryBuilder.append("\n                                    ");
                    summaryBuilder.append(activity.pendingValue);
                    summaryBuilder.append("\n                                    ");
                    activity.displayText = StringsKt.trimIndent(summaryBuilder.toString());
                    StringBuilder eventBuilder = new StringBuilder();
                    // Builds an iCalendar VEVENT whose DTSTART and DTEND are year, month, day, T,
                    // hour, minute, then 00Z. The zone-shifted parts above give values such as
                    // 20240305T143000Z.
                    eventBuilder.append("\n                                    BEGIN:VEVENT\n                                    SUMMARY:");
                    EditText eventEdit = activity.primaryEdit;
                    eventBuilder.append(eventEdit == null ? null : eventEdit.getText());
                    eventBuilder.append("\n                                    DTSTART:");
                    eventBuilder.append(startCalendarYear);
                    eventBuilder.append(startIsoDate[1]);
                    eventBuilder.append(startIsoDate[2]);
                    eventBuilder.append('T');
                    eventBuilder.append(startIsoTime[0]);
                    eventBuilder.append(startIsoTime[1]);
                    eventBuilder.append("00Z\n                                    DTEND:");
                    eventBuilder.append(endCalendarYear);
                    eventBuilder.append(endIsoDate[1]);
                    eventBuilder.append(endIsoDate[2]);
                    eventBuilder.append('T');
                    eventBuilder.append(endIsoTime[0]);
                    eventBuilder.append(endIsoTime[1]);
                    eventBuilder.append("00Z\n                                    END:VEVENT\n                                    ");
                    activity.rawContent = StringsKt.trimIndent(eventBuilder.toString());
                    BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
                    Bitmap bitmap = QrUtils.encodeQrBitmap(activity.rawContent, barcodeFormat);
                    if (bitmap != null) {
                        // Saved with the label Calendar, the three-line summary as subject and the
                        // VEVENT text as raw content.
                        activity.saveQrCode(bitmap, barcodeFormat.name(), activity.displayText, "Calendar", activity.rawContent);
                        return;
                    } else {
                        String string = activity.getResources().getString(R.string.goes_wrong_try_again);
                        activity.showToastMsg(string);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse, index or encoding failure in this branch shows the retry toast,
                    // unlike the Wi-Fi branch, which only prints its exception.
                    activity.showToastMsg(activity.getResources().getString(R.string.goes_wrong_try_again));
                    return;
                }
            }
            default: {
                HistoryFragment fragment = (HistoryFragment) this.owner;
                fragment.selectFilter(1);
                return;
            }
        }
    }

    /**
     * Puts a backslash before each backslash, semicolon, comma and colon, so field values cannot
     * break the Wi-Fi payload's separators; for example, a;b:c becomes a\;b\:c. Empty input gives
     * an empty string, and null input throws NullPointerException at text.length().
     */
    public static String escapeWifi(CharSequence text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == ';' || c == ',' || c == ':') {
                out.append('\\');
            }
            out.append(c);
        }
        return out.toString();
    }
}
