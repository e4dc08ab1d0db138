package app.click

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import com.tools.qr.activities.ScanResultActivity
import java.util.Locale

/**
 * Date, then time, for the calendar edit form: fills the start (index 0) or end field as
 * "dd-MM-yyyy HH:mm", the form its save listener parses.
 */
class DatePickedListener(private val activity: ScanResultActivity, private val index: Int) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = activity.mCalendar ?: java.util.Calendar.getInstance()
        activity.selectedHour = calendar.get(java.util.Calendar.HOUR_OF_DAY)
        activity.selectedMinute = calendar.get(java.util.Calendar.MINUTE)
        TimePickerDialog(activity, { _, hour, minute ->
            activity.selectedHour = hour
            activity.selectedMinute = minute
            val text = String.format(Locale.US, "%02d-%02d-%d %02d:%02d", dayOfMonth, month + 1, year, hour, minute)
            (if (index == 0) activity.startDateEdit else activity.endDateEdit)?.setText(text)
        }, activity.selectedHour, activity.selectedMinute, true).show()
    }
}
