package app.adapter

import android.view.View

/**
 * Settings switch: flips the row's state and stores it under the row's key.
 */
class ToggleClickListener(
    private val states: BooleanArray,
    private val position: Int,
    private val adapter: SettingAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        states[position] = !states[position]
        adapter.settings.editor.putBoolean(KEYS[position], states[position]).commit()
    }

    companion object {
        /** In the order of the icons, titles and states of SettingAdapter. */
        val KEYS = arrayOf("beep", "vibrate", "copyClipboard", "openAuto", "duplicate", "addToHistory", "flashlight")
    }
}
