/*
 * Backs the settings list with one row per entry of the setting_options string array, pairing each
 * title with an icon and a switch. Every getView call reads seven boolean preferences afresh, so a
 * switch shows the stored value whenever its row is drawn. Rows are reused through a holder kept
 * in the view's tag. The switch's click listener is given the state array, the position and this
 * adapter.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import app.qrcode.PreferenceHolder
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

class SettingAdapter(context: Context) : BaseAdapter() {

    /**
     * getCount comes from the titles, so the string array can hold at most seven entries, in the
     * same order as these icons and as the states in getView.
     */
    var icons = intArrayOf(
        R.drawable.ic_beep,
        R.drawable.ic_vibrate,
        R.drawable.ic_setting_copy,
        R.drawable.ic_web_url,
        R.drawable.ic_remeber_duplicate,
        R.drawable.ic_added_history,
        R.drawable.ic_setting_flash
    )

    val titles: Array<String> = context.resources.getStringArray(R.array.setting_options)

    var inflater: LayoutInflater? = LayoutInflater.from(context)

    var settings: PreferenceHolder = PreferenceHolder(context)

    override fun getCount(): Int {
        return titles.count()
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder", "InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // Defaults apply when a key was never saved: beep, vibrate and addToHistory start on, and
        // the rest start off.
        val beep = settings.preferences.getBoolean("beep", true)
        val vibration = settings.preferences.getBoolean("vibrate", true)
        val clipboard = settings.preferences.getBoolean("copyClipboard", false)
        val autoOpen = settings.preferences.getBoolean("openAuto", false)
        val duplicate = settings.preferences.getBoolean("duplicate", false)
        val addToHistory = settings.preferences.getBoolean("addToHistory", true)
        val flashlight = settings.preferences.getBoolean("flashlight", false)

        // The order here fixes which preference each position shows: position 0 is beep and
        // position 6 is flashlight.
        val states = booleanArrayOf(beep, vibration, clipboard, autoOpen, duplicate, addToHistory, flashlight)

        var v = convertView
        val holder: SettingViewHolder

        // Only a fresh row is inflated and given a holder; the tag set below lets later calls skip
        // the lookups.
        if (convertView == null) {

            v = inflater?.inflate(R.layout.adapter_setting, null)!!
            holder = SettingViewHolder()
            holder.titleText = v.findViewById(R.id.text)
            holder.iconView = v.findViewById(R.id.img)
            holder.toggle = v.findViewById(R.id.checkbox)

            v.tag = holder

        } else {

            // A reused row already carries, as its tag, the holder that the inflate branch set.
            holder = convertView.tag as SettingViewHolder

        }
        holder.titleText?.text = titles[position]
        holder.iconView?.setImageResource(icons[position])
        holder.toggle?.isChecked = states[position]

        holder.toggle?.setOnClickListener(ToggleClickListener(states, position, this))

        return v!!
    }

    class SettingViewHolder {
        var titleText: AppCompatTextView? = null
        var iconView: AppCompatImageView? = null
        var toggle: SwitchCompat? = null
    }
}
