/*
 * Feeds the history list. Each row shows a saved scan's title, content, bracketed timestamp, type
 * icon and favorite state, and a checkbox replaces the favorite button while selectionMode is on.
 * Selection is held twice: as checkedStates indexed by position and as the selected list of
 * models, and CheckedToggleListener writes both. Every row uses one view type, so bind always
 * shows the item layout and hides the ads layout. Row clicks, long clicks and the favorite button
 * get listener objects built from this adapter and the row's position, holder or model.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.callback.ItemActionListener
import app.database.tasks.QrRepository
import app.model.QrModel
import app.qrcode.QrUtils
import app.ui.ClickHandler
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.qr.fragment.HistoryFragment
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class HistoryAdapter(var context: Context, var items: ArrayList<QrModel>, listener: HistoryFragment) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    var listener: ItemActionListener = listener
    var database: QrRepository? = QrRepository(context)
    @JvmField
    var selectionMode = false
    @JvmField
    var selected = arrayListOf<QrModel>()
    private val viewType = 1
    @JvmField
    var checkedStates: BooleanArray? = null
    /** Selection mode as the history screen's back press reads it. */
    val isSelectionMode get() = selectionMode

    init {
        // One flag per item, all false at first, sized from the list at construction; bind and
        // CheckedToggleListener index it directly by position.
        checkedStates = BooleanArray(items.size)

    }
    fun getItem(position: Int): QrModel {
        return items[position]
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return this.viewType
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // getItemViewType always returns 1, so this check passes for every row.
        if (holder.itemViewType == viewType) {
            holder.itemLayout.visibility = View.VISIBLE
            holder.adsLayout.visibility = View.GONE
            val item = getItem(position)
            holder.typeText.text = item.title.toString()
            holder.contentText.text = item.content.toString()
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.timeInMillis = item.timestamp
            holder.dateText.text = "( " + DateFormat.format("dd MMM yyyy, hh:mm", calendar).toString() + " )"
            // The selected state of the favorite button follows the model's favorite flag.
            holder.favButton.isSelected = item.favorite

            holder.imageView.setImageResource(QrUtils.getTypeIconRes(item.title ?: ""))

            // Restores the box from the array on each bind, since a recycled holder still shows
            // the previous row's check.
            holder.checkBox.isChecked = checkedStates!![position]

            // Only the flag read at bind time decides the swap, so rows already on screen change
            // only when they are bound again.
            if (selectionMode) {
                holder.favButton.visibility = View.GONE
                holder.checkBox.visibility = View.VISIBLE
            } else {
                selectionMode = false
                holder.favButton.visibility = View.VISIBLE
                holder.checkBox.visibility = View.GONE
            }

            // Listeners are rebuilt on every bind so that each holds this bind's position and
            // model.
            holder.checkBox.setOnClickListener(CheckedToggleListener(this, position, item))

            holder.itemLayout.setOnClickListener(HistoryClickListener(this, holder, position))

            holder.itemLayout.setOnLongClickListener(HistoryLongClickListener(this, position, item))

            holder.favButton.setOnClickListener(ClickHandler(1, item, this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {

        @SuppressLint("InflateParams")
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_qr_list, null)
        return HistoryViewHolder(v)
    }


    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val adsLayout: LinearLayout = itemView.findViewById(R.id.adsNative)
        val itemLayout: RelativeLayout = itemView.findViewById(R.id.rl)
        val imageView: ImageView = itemView.findViewById(R.id.iv)
        val typeText: TextView = itemView.findViewById(R.id.tvType)
        val contentText: TextView = itemView.findViewById(R.id.tvContent)
        val dateText: TextView = itemView.findViewById(R.id.tvDate)
        val favButton: ImageButton = itemView.findViewById(R.id.ivFav)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkbox)

    }

}
