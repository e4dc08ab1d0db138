/*
 * Second step of the date-then-time pick started by DatePickerListener. It appends the chosen time
 * to the date text already in CreateQRActivity.lastText and writes the result into one of two
 * fields, chosen by mode. DatePickerListener must run first, because lastText is only read here,
 * never set.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;
import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.tools.qr.activities.CreateQRActivity;


public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final CreateQRActivity activity;
    public final int mode;

    public TimePickerListener(CreateQRActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        String hourText;
        String minuteText;
        CreateQRActivity createQRActivity = this.activity;
        int mode = this.mode;
        int defaultIndex = CreateQRActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(createQRActivity, "this$0");
        // The chosen hour and minute overwrite selectedYear and selectedMonth, which
        // DatePickerListener also fills to set the dialog's starting time.
        createQRActivity.selectedYear = hourOfDay;
        createQRActivity.selectedMonth = minute;
        // Both parts are zero-padded to two digits: hour 9 and minute 7 give "09" and "07", so the
        // field text ends with " 09:07".
        if (hourOfDay < 10) {
            hourText = new StringBuilder().append('0').append(createQRActivity.selectedYear).toString();
        } else {
            hourText = String.valueOf(hourOfDay);
        }
        int selectedMinute = createQRActivity.selectedMonth;
        if (selectedMinute < 10) {
            minuteText = new StringBuilder().append('0').append(createQRActivity.selectedMonth).toString();
        } else {
            minuteText = String.valueOf(selectedMinute);
        }
        String logLine = "CreateQRActivity.onTimeSet " + hourText + " " + minuteText;
        System.out.println((Object) logLine);
        // Mode 0 fills fourthInput and mode 1 fills fifthInput, and each of those must be
        // non-null. Any other mode only prints the log line.
        if (mode == 0) {
            TextView textView = createQRActivity.fourthInput;
            Intrinsics.checkNotNull(textView);
            textView.setText(createQRActivity.lastText + ' ' + hourText + ':' + minuteText);
        } else if (mode == 1) {
            TextView endTextView = createQRActivity.fifthInput;
            Intrinsics.checkNotNull(endTextView);
            endTextView.setText(createQRActivity.lastText + ' ' + hourText + ':' + minuteText);
        }
    }
}
