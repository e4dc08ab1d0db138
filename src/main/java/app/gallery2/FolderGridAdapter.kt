/*
 * Binds a grid of FileData entries; each cell shows the name, the size, an optional tag, a count
 * of filtered entries for directories, a thumbnail from the first child and a selection overlay
 * driven by isSelected. The list is kept by reference, so callers that change folders must notify
 * the adapter themselves. displayAllCheckBox and FileViewHolder.toggleChecked flip isSelected and
 * then redraw rows. Click and long-click listeners are rebuilt on every bind with the holder and
 * its data.
 */
package app.gallery2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filelist.FileData
import app.listeners.ItemClickListener
import app.ui.ViewClickListener
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.squareup.picasso.Picasso
import com.tools.camscanner.utils.AppUtil

class FolderGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    var folders: MutableList<FileData?>?
    val listener: ItemClickListener
    /**
     * Last value given to displayAllCheckBox; only set while the list is non-empty.
     */
    var checkAll: Boolean = false

    constructor(
        list: MutableList<FileData?>?,
        listener: ItemClickListener
    ) {
        this.folders = list
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return folders?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FileViewHolder
        // A null entry returns early, so a recycled view keeps the previous row's content.
        val data: FileData = folders?.get(position) ?: return
        viewHolder.nameView.text = data.file?.name
        viewHolder.sizeView.text = data.size
        println("FolderGridViewHolder.update ${data.tag}  // ${data.tag?.isNotEmpty()} // ${data.tag == null}")
        // Both null and empty tags hide the tag badge; for example, "" gives GONE.
        if (data.tag?.isNotEmpty() == true) {
            viewHolder.tagParent.visibility = View.VISIBLE
            viewHolder.tagView.text = data.tag
        } else {
            viewHolder.tagParent.visibility = View.GONE
        }
        val folder = data.file
        // Plain files and missing files show an empty count rather than 0.
        if (folder != null && folder.isDirectory) {
            // Count only the files accepted by the app's filter
            val images = if (folder.isDirectory) folder.listFiles(AppUtil.hiddenFileFilter) else null
            viewHolder.totalView.text = (images?.size ?: 0).toString()
        } else {
            viewHolder.totalView.text = ""
        }
        // The folder's first file serves as its thumbnail
        val firstFile = data.file?.listFiles()?.firstOrNull()
        if (firstFile != null) {
            Picasso.get().load(firstFile).resize(200, 200).placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder).centerCrop().into(viewHolder.imageView)
        } else {
            // Cancelling stops a load still pending for this recycled view from replacing the
            // placeholder.
            Picasso.get().cancelRequest(viewHolder.imageView)
            viewHolder.imageView.setImageResource(R.drawable.placeholder)
        }
        // parentLayout is the selection overlay: visible only while the entry is selected.
        if (data.isSelected) {
            viewHolder.parentLayout.visibility = View.VISIBLE
        } else {
            viewHolder.parentLayout.visibility = View.GONE
        }
        // Listeners are rebuilt on each bind so they always carry the data now shown in this
        // holder.
        viewHolder.itemView.setOnClickListener(ViewClickListener(1, viewHolder, data))
        viewHolder.itemView.setOnLongClickListener(ItemLongClickListener(viewHolder, data))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return FileViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.adapter_grid, viewGroup, false), this
        )
    }

    /**
     * Holds the adapter so toggleChecked can reach the shared list and refresh its own row.
     */
    class FileViewHolder(view: View, val adapter: FolderGridAdapter) : RecyclerView.ViewHolder(
        view
    ) {
        val imageView: ImageView
        val nameView: TextView
        val sizeView: TextView
        val totalView: TextView
        val tagView: TextView
        val tagParent: RelativeLayout
        val parentLayout: RelativeLayout
        init {
            nameView = itemView.findViewById(R.id.nameView)
            sizeView = itemView.findViewById(R.id.size)
            totalView = itemView.findViewById(R.id.totalImage)
            tagView = itemView.findViewById(R.id.tagView)
            tagParent = itemView.findViewById(R.id.tagParent)
            imageView = itemView.findViewById(R.id.image1)
            // This id comes from the material library's R, not the app's.
            parentLayout = itemView.findViewById(com.google.android.material.R.id.parent)
        }

        /**
         * Call only while the holder is bound, since adapterPosition indexes folders directly; it
         * flips one entry and redraws just that row.
         */
        fun toggleChecked() {
            val data: FileData? = if (adapter.folders != null) adapter.folders!![adapterPosition] else null
            if (data != null) {
                data.isSelected = !data.isSelected
            }
            adapter.notifyItemChanged(adapterPosition)
        }
    }
}
