package app.click

import android.view.View
import android.widget.AdapterView
import androidx.databinding.a_2
import com.tools.qr.activities.CreateQRActivity

/**
 * Time-zone spinner of the calendar form: remembers the pick and takes its zone id (third token).
 */
class TimeZoneSelectListener(private val activity: CreateQRActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.preferences?.editor?.putInt("onTimeCount", position)?.commit()
        activity.selectedTimeZone = a_2.g[position]
        activity.timeZoneCode = a_2.g[position].split(" ").getOrElse(2) { "" }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
