/*
 * Shows a grid of file thumbnails with a selection mark, binding each row from the shared
 * FileModel list passed in. Selection lives in each model's isSelected flag: toggleSelection flips
 * one flag and redraws that row, while selectAll sets every flag and redraws all rows on the main
 * thread. Each row's click and long-click both get a FileLongClickListener built from its holder
 * and model.
 */
package app.filegrid

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import items.ItemClickListener
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileGridAdapter(private val files: List<FileModel>, val callback: ItemClickListener) : RecyclerView.Adapter<FileGridAdapter.FileViewHolder>() {
    /**
     * Records the last value passed to selectAll for a non-empty list; single-row toggles do not
     * change it.
     */
    var allSelected = false
    // Create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.file_view_row, parent, false)
        return FileViewHolder(itemView,this)
    }

    // Replace the contents of a view
    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {

        val fileItem = files[position]
        println("FileGridViewHolder.updateView "+fileItem.file)

        // A null file skips the Picasso load; otherwise the image is scaled to 200 by 200 pixels
        // and center-cropped, with the placeholder shown while loading or on failure.
        fileItem.file?.let {
            Picasso.get()
                .load(it)
                .resize(200, 200)
                .placeholder(R.drawable.placeholder) // Add a placeholder image while loading
                .error(R.drawable.placeholder)       // Add an error image in case of failure
                .centerCrop()
                .into(holder.thumbnail)
        }

        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // the previous row's mark.
        if(fileItem.isSelected)
            holder.selectedMark.visibility = View.VISIBLE
        else
            holder.selectedMark.visibility = View.GONE

        Log.d("hhhhhhhhhh", "updateView: "+fileItem.date +" / "+fileItem.size)
        holder.dateText.text = fileItem.date



        // Set the isSelected property and update the selected state of the item

        holder.itemView.setOnClickListener(FileLongClickListener(holder,fileItem))
        holder.itemView.setOnLongClickListener(FileLongClickListener(holder,fileItem))

    }

    // Return the total number of items in the dataset
    override fun getItemCount(): Int {
        return files.size
    }

    // ViewHolder class to hold references to the views
    class FileViewHolder(itemView: View,val adapter: FileGridAdapter) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_fileView)
        val selectedMark: RelativeLayout = itemView.findViewById(R.id.rl)
        val dateText = itemView.findViewById<TextView>(R.id.date)
        val sizeText = itemView.findViewById<TextView>(R.id.tv_size)

        fun toggleSelection() {
                // Changing the shared model keeps the state across rebinding, and
                // notifyItemChanged rebinds only this row, re-running the visibility check in
                // onBindViewHolder.
                adapter.files[adapterPosition].isSelected = !adapter.files[adapterPosition].isSelected
                adapter.notifyItemChanged(adapterPosition)
        }

        companion object {
            const val VIEW_TYPE_FILE = 0

        }
    }
    suspend fun selectAll(value: Boolean) {
        if (files.isNotEmpty()){
            allSelected = value
            for (file in files) {
                file.isSelected = value
            }
        }

        // Flags change on the caller's dispatcher, but RecyclerView is notified on the main
        // thread; this runs even for an empty list.
        withContext(Dispatchers.Main) {
                // do some main thread work here
               notifyDataSetChanged()
        }
    }

}
