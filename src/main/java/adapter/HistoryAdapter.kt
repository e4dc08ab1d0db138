/*
 * Lists saved Index records in a RecyclerView with a thumbnail, name, date and capture count, and
 * filters them by text. allItems keeps the full list and displayedItems is what the rows show.
 * HistoryFilter rebuilds displayedItems from allItems on each query, then tells the fragment
 * whether to show the list. Each HistoryViewHolder listens to its own card and menu button and
 * reads the tapped record from displayedItems by adapter position. It sends card taps to the
 * callback and menu taps to showMenuList.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.measure.callback.IndexResultCallback
import databinding.AdBinding
import app.ui.binding.MeasurementItemBinding
import app.ui.getExternalFile
import config.AppSettings
import com.ar.galmetix.activity.MainActivity
import com.ar.galmetix.base.showMenuList
import com.ar.galmetix.fragment.HistoryFragment
import com.ar.galmetix.model.Index
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.squareup.picasso.Picasso

class HistoryAdapter(
    private val context: Context,
    private val fragment: HistoryFragment,
    list: List<Index>,
    private val recyclerViewClickListener: IndexResultCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Both lists start as separate copies of the constructor list, so filtering replaces
     * displayedItems without changing allItems.
     */
    var displayedItems: ArrayList<Index>? = ArrayList(list)
    var allItems: ArrayList<Index>? = ArrayList(list)
    var filteredItems: ArrayList<Index>? = null
    private val historyViewType: Int = 1
    private lateinit var adsBinding: AdBinding
    private lateinit var historyBinding: MeasurementItemBinding

    /**
     * A new HistoryFilter is returned on each call. It keeps no state of its own: it reads
     * allItems and writes the adapter's fields.
     */
    override fun getFilter(): Filter {
        return HistoryFilter()
    }

    override fun getItemCount(): Int {
        return if (this.displayedItems != null) {
            displayedItems!!.size
        } else {
            0
        }
    }

    /**
     * Returns historyViewType for every position, so every row is created and bound with the
     * history layout.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            this.historyViewType
        } catch (exception: Exception) {
            this.historyViewType
        }
    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == this.historyViewType) {
            val viewHolder = holder as HistoryViewHolder
            val modelClass = this.displayedItems?.get(position)
            viewHolder.binding.cardContainer.visibility = View.VISIBLE
            println("MyViewHolder.updateData sdfakjsh ${modelClass?.imgpath}")
            val context: Context = viewHolder.binding.root.context
            val str = modelClass?.imgpath

            // Rows with no imgpath, or whose file getExternalFile returns as null, show no
            // image, while text and listeners are bound for every row.
            run {
                (str?.let { context.getExternalFile(str) }).also {
                    if (it != null) {
                        Log.d("CheckingFilePath", "initialize 111111: $it")
                        Picasso.get().load(it).into(viewHolder.binding.image)
                    } else {
                        Picasso.get().cancelRequest(viewHolder.binding.image)
                        viewHolder.binding.image.setImageDrawable(null)
                    }
                    run {
                        viewHolder.binding.name.text = modelClass?.ProjectName
                        // DateTime must hold epoch milliseconds as digits. A null value falls back
                        // to the current time, and a non-numeric string makes toLong throw. The
                        // result is formatted in the device's time zone.
                        viewHolder.binding.dateTime.text =
                            DateFormat.format(
                                "hh:mm a | dd MMM, yyyy",
                                (modelClass?.DateTime ?: System.currentTimeMillis().toString())
                                    .toLong()
                            ).toString()
                        // Only rows with a featureName set this text. For example, 3 measurements
                        // with featureName Area give "3 Area" followed by the capture string in
                        // grey.
                        if (modelClass?.featureName != null) {
                            viewHolder.binding.measurementSize.setText( modelClass.featureName.let {
                                Html.fromHtml(
                                    if (modelClass.featureName != null) "${modelClass.measurements.size} ${modelClass.featureName} <font color='#A3A3A3'>" + viewHolder.binding.root.context.getString(
                                        R.string.capture
                                    ) + "</font>" else "",
                                )
                            }, TextView.BufferType.SPANNABLE)
                        }
                        // Both views share the holder as their listener, and onClick tells them
                        // apart by view id.
                        viewHolder.binding.cardContainer.setOnClickListener(viewHolder)
                        viewHolder.binding.menuButton.setOnClickListener(viewHolder)
                        Log.d("TAG", "updateData123456789: ${modelClass?.measurements?.size}")
                    }
                }
            }

        }
    }

    /**
     * Non-premium users go through the view-type check, while premium users always get the history
     * layout. historyBinding is overwritten by each new holder, so only the holder keeps its own
     * binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (!AppSettings.isPremium(this.context)) {
            if (i == this.historyViewType) {
                historyBinding = MeasurementItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_ar_history, parent, false)
                )

                HistoryViewHolder(historyBinding, this)
            } else {
                // The ad layout must contain ads_layout and have a RelativeLayout root, or this
                // throws.
                val viewInflate:View =  LayoutInflater.from(parent.context)
                    .inflate(R.layout.custom_ads_test, parent, false)
                if (viewInflate.findViewById<LinearLayout>(R.id.ads_layout) == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(viewInflate.resources.getResourceName(R.id.ads_layout)))
                }
                adsBinding = AdBinding(viewInflate as RelativeLayout)
                AdViewHolder(adsBinding)
            }
        } else {
            historyBinding = MeasurementItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_ar_history, parent, false)
            )
            HistoryViewHolder(historyBinding, this)
        }
    }

    class AdViewHolder(binding: AdBinding) :
        RecyclerView.ViewHolder(binding.root)
    class HistoryViewHolder(
        val binding: MeasurementItemBinding,
        private val adapter: HistoryAdapter
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * adapterPosition is read at click time, so the item comes from the list currently
         * displayed. A card tap passes an empty path when imgpath is null. A menu tap does nothing
         * unless the adapter's context is a MainActivity.
         */
        override fun onClick(v: View?) {
            val item = adapter.displayedItems?.get(adapterPosition)
            val clickId = v?.id
            val idView = binding.cardContainer.id
            if (clickId == idView) {
                adapter.recyclerViewClickListener.onResult(adapterPosition, item?.imgpath?:"", item)
            } else {
                val rcyDataRowmenu = binding.menuButton.id
                if (clickId == rcyDataRowmenu) {
                    if (adapter.context is MainActivity){
                        adapter.context.showMenuList(item)
                    }
                }
            }
        }
    }

    inner class HistoryFilter : Filter() {

        /**
         * Runs on a Filter worker thread, while publishResults runs on the main thread, so
         * matches are gathered in a local list and filteredItems is only set in
         * publishResults.
         */
        override fun performFiltering(constraintChar: CharSequence): FilterResults {
            val results = FilterResults()
            val filtered = ArrayList<Index>()
            // An empty constraint returns allItems.
            if (constraintChar.isEmpty()) {
                // allItems is asserted non-null here and in the loop below, so a null list throws.
                results.count = allItems?.size!!
                results.values = allItems
            } else {
                // Matching is case-insensitive and substring-based on featureName, ProjectName and
                // the raw DateTime string. For example, the query Kit becomes kit and matches
                // ProjectName Kitchen. The query 17 matches any record whose millisecond digits
                // contain 17.
                val filterPattern = constraintChar.toString().lowercase()
                for (i in 0 until allItems!!.size) {
                    val featureName = allItems!![i].featureName
                    val projectName = allItems!![i].ProjectName
                    val dateTime = allItems!![i].DateTime
                    if (featureName.lowercase()
                            .contains(filterPattern) || projectName.lowercase()
                            .contains(filterPattern) || dateTime.lowercase()
                            .contains(filterPattern)
                    ) {
                        // After a non-empty query, matches are copied into new Index objects, so
                        // the displayed entries are not the same objects as those in allItems.
                        val modelClass = Index(
                            allItems!![i].DateTime,
                            allItems!![i].ProjectName,
                            allItems!![i].imgpath,
                            allItems!![i].measurements,
                            allItems!![i].featureName
                        )
                        filtered.add(modelClass)
                        // If nothing matches, count stays 0 and values stays null, which
                        // publishResults treats as an empty result.
                        results.count = filtered.size
                        results.values = filtered
                    }
                }
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // An empty constraint on an empty allItems still yields a non-null list, so it takes
            // the else branch and shows the list with no rows. Only a non-empty query with no
            // matches takes this branch.
            if (results.values == null && results.count <= 0) {
                fragment.updateListVisibility(false);
                displayedItems?.clear()
                notifyDataSetChanged()
            } else {
                filteredItems = results.values as ArrayList<Index>
                // filteredItems holds results.values, and a copy of it becomes displayedItems.
                if (filteredItems != null) {
                    run {
                        displayedItems = ArrayList(filteredItems!!)
                        notifyDataSetChanged()
                    }
                }
                fragment.updateListVisibility(true)
            }
        }
    }
}
