/*
 * Binds saved scan models to card rows on the batch scan screen and shows only the first count of
 * them. onCreateViewHolder inflates a row, and its holder looks up the five views once.
 * onBindViewHolder fills in the title, the content, a formatted timestamp and a type icon. It then
 * attaches click and long-click listeners that carry this adapter and the row position. items and
 * count are public vars, and the row count reads both on every call.
 */
package app.adapter

import android.annotation.SuppressLint
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.callback.ItemActionListener
import app.model.QrModel
import app.qrcode.QrUtils
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.qr.activities.BatchScanActivity
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Shows the first `count` items (the scans of the last batch), at most items.size rows.
 */
class BatchListAdapter(context: BatchScanActivity, var items: ArrayList<QrModel>, itemListener: BatchScanActivity, var count: Int) : RecyclerView.Adapter<BatchListAdapter.BatchViewHolder>() {

    /**
     * The activity passed in is kept under the ItemActionListener type, which compiles because
     * BatchScanActivity implements that interface.
     */
    var itemListener: ItemActionListener = itemListener
    /** The rows as the batch screen reads them. */
    val list get() = items

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val item = items[position]
        holder.typeText.text = item.title.toString()

        holder.contentText.text = item.content.toString()
        // A Calendar is built on each bind from the epoch millis in the device's time zone; hh
        // gives the hour as 01 to 12, and the pattern has no AM/PM field.
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = item.timestamp
        holder.dateText.text = DateFormat.format("dd MMM yyyy, hh:mm", calendar).toString()

        // A null title becomes an empty string, so the icon lookup always gets a non-null key.
        holder.imageView.setImageResource(QrUtils.getTypeIconRes(item.title ?: ""))

        // New listeners are made on every bind so that each one holds the position of this bind
        // rather than that of a recycled row.
        holder.cardLayout.setOnClickListener(ItemClickListener(this, position))

        holder.cardLayout.setOnLongClickListener(ItemLongClickListener(this, position))

    }

    override fun getItemCount(): Int {
        // Caps the rows at count without reading past the list: count 5 with 3 items shows 3 rows,
        // and count 2 with 3 items shows 2.
        return minOf(count, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {

        // With a null parent, the row root's layout attributes are not resolved against the
        // RecyclerView.
        @SuppressLint("InflateParams")
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_batch_list, null)

        return BatchViewHolder(v)

    }

    /**
     * Finds the row's views once per inflated row, so later binds reuse them.
     */
    class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cardLayout: CardView = itemView.findViewById(R.id.rl)
        val imageView: ImageView = itemView.findViewById(R.id.iv)
        val typeText: TextView = itemView.findViewById(R.id.tvType)
        val contentText: TextView = itemView.findViewById(R.id.tvContent)
        val dateText: TextView = itemView.findViewById(R.id.tvDate)
    }

}
