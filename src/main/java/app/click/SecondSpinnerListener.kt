package app.click

import android.view.View
import android.widget.AdapterView
import androidx.databinding.a_2
import com.tools.qr.activities.CreateQRActivity

/**
 * Country spinner of the address form: writes the picked country into the country field.
 */
class SecondSpinnerListener(private val activity: CreateQRActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.twelfthInput?.setText(a_2.f[position])
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
