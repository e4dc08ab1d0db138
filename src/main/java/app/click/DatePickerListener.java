/*
 * First step of a two-step date-then-time pick for CreateQRActivity. It formats the chosen date as
 * day-month-year, with day and month zero-padded to two digits, into lastText, then opens a
 * 24-hour TimePickerDialog whose TimePickerListener appends the time. The mode value is passed
 * through unchanged, and it decides which field the time listener fills.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.tools.qr.activities.CreateQRActivity;

import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final CreateQRActivity activity;
    public final int mode;

    public DatePickerListener(CreateQRActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        String monthText;
        String dayText;
        CreateQRActivity createQRActivity = this.activity;
        int mode = this.mode;
        int defaultIndex = CreateQRActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(createQRActivity, "this$0");
        // DatePicker months are zero-based, so month 0 becomes 1. For day 5 and month index 2 the
        // text becomes "05-03-" followed by the year, which is not padded.
        int displayMonth = month + 1;
        if (displayMonth < 10) {
            StringBuilder monthBuilder = new StringBuilder();
            // (char) 48 is '0', prepended only to one-digit values.
            monthBuilder.append((char) 48);
            monthBuilder.append(displayMonth);
            monthText = monthBuilder.toString();
        } else {
            monthText = String.valueOf(displayMonth);
        }
        if (dayOfMonth < 10) {
            StringBuilder dayBuilder = new StringBuilder();
            dayBuilder.append((char) 48);
            dayBuilder.append(dayOfMonth);
            dayText = dayBuilder.toString();
        } else {
            dayText = String.valueOf(dayOfMonth);
        }
        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append(dayText);
        dateBuilder.append('-');
        dateBuilder.append(monthText);
        dateBuilder.append('-');
        dateBuilder.append(year);
        createQRActivity.lastText = dateBuilder.toString();
        Calendar calendar = createQRActivity.calendar;
        Intrinsics.checkNotNull(calendar);
        // Calendar field 11 is HOUR_OF_DAY and field 12 is MINUTE. The hour and minute held in
        // activity.calendar are stored in selectedYear and selectedMonth and used as the dialog's
        // starting time. calendar must be non-null, or the check throws.
        createQRActivity.selectedYear = calendar.get(11);
        Calendar minuteCalendar = createQRActivity.calendar;
        Intrinsics.checkNotNull(minuteCalendar);
        createQRActivity.selectedMonth = minuteCalendar.get(12);
        // The final true makes the dialog use the 24-hour view.
        new TimePickerDialog(createQRActivity, new TimePickerListener(createQRActivity, mode), createQRActivity.selectedYear, createQRActivity.selectedMonth, true).show();
    }
}
