package app.click

import android.view.View
import android.widget.AdapterView
import androidx.databinding.a_2
import com.tools.qr.activities.ScanResultActivity

/**
 * Time-zone spinner of the calendar edit form: remembers the pick and takes its zone id (third
 * token).
 */
class CountrySelectedListener(private val activity: ScanResultActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.preferences.editor.putInt("onTimeCount", position).commit()
        activity.countryTime = a_2.g[position]
        activity.countryCode = a_2.g[position].split(" ").getOrElse(2) { "" }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
