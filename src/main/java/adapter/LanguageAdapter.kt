/*
 * Shows a list of language names as RecyclerView rows, each with a flag image and a checkbox. Each
 * row is built from the adapter_language layout into a LanguageItemBinding. Binding fills in the
 * name and flag by position, and checks the box of the row whose index equals the int stored under
 * KEY_COUNTRY_POS in the default shared preferences. A tap on a row passes its index to the
 * IndexResultCallback; the adapter itself never writes the stored position.
 */
package adapter

import android.content.Context
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.measure.callback.IndexResultCallback
import app.ui.binding.LanguageItemBinding
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

class LanguageAdapter(
    private val context: Context,
    private val languages: Array<String>,
    recyclerViewClickListener: IndexResultCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listener: IndexResultCallback = recyclerViewClickListener

    /**
     * Holds the binding of the most recently created row; each onCreateViewHolder call replaces
     * it, so it is not tied to any particular visible row.
     */
    var binding: LanguageItemBinding? = null

    class LanguageViewHolder(val binding: LanguageItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    /**
     * Looks up the four required child views in order and sets missingId before each lookup, so
     * the exception names the first one absent; if cb and ivFlag are found but name is not, the
     * message names R.id.name.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_language, viewGroup, false)
        // Tracks the id of the child view that is looked up, for the error message
        var missingId = R.id.cb
        val cb: AppCompatCheckBox? = ViewBindings.findChildViewById(inflate, R.id.cb)
        if (cb != null) {
            missingId = R.id.ivFlag
            val ivFlag: AppCompatImageView? = ViewBindings.findChildViewById(inflate, R.id.ivFlag)
            if (ivFlag != null) {
                missingId = R.id.name
                val name: TextView? = ViewBindings.findChildViewById(inflate, R.id.name)
                if (name != null) {
                    missingId = R.id.rl
                    val rl: RelativeLayout? = ViewBindings.findChildViewById(inflate, R.id.rl)
                    if (rl != null) {
                        this.binding = LanguageItemBinding(inflate as LinearLayout, cb, ivFlag, name, rl)
                        return LanguageViewHolder(this.binding!!)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(b0: RecyclerView.ViewHolder, i: Int) {
        val languageHolder = b0 as LanguageViewHolder
        // The position indexes both languages and the 13-entry flag array below, so languages may
        // hold at most 13 entries in the same order; index 2 shows the third name beside
        // ic_french.
        val title = languages[i]
        languageHolder.binding.name.text = title
        // Flags in the same order as the language list
        languageHolder.binding.ivFlag.setImageResource(
            arrayOf(
                R.drawable.ic_english,
                R.drawable.ic_arbic,
                R.drawable.ic_french,
                R.drawable.ic_german,
                R.drawable.ic_hindi,
                R.drawable.ic_italian,
                R.drawable.ic_japaneas,
                R.drawable.ic_korean,
                R.drawable.ic_portuguese,
                R.drawable.ic_russian,
                R.drawable.ic_spanish,
                R.drawable.ic_thai,
                R.drawable.ic_turkish
            )[i]
        )
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        defaultSharedPreferences.edit()
        // With no stored value, the default 0 checks the first row; if 2 is stored, only row 2 is
        // checked.
        val selectedPos = defaultSharedPreferences.getInt("KEY_COUNTRY_POS", 0)
        val binding = languageHolder.binding
        binding.cb.isChecked = selectedPos == i
        // The click target is the rl container, not the checkbox; each bind installs a new
        // listener carrying the current position.
        binding.rl.setOnClickListener(LanguageClickListener(this, i))
    }

    override fun getItemCount(): Int = languages.size

    private class LanguageClickListener(private val adapter: LanguageAdapter, private val userIndex: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            if (adapter.listener != null) {
                adapter.listener.onSelectedIndex(userIndex)
            }
        }
    }
}
