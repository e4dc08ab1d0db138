/*
 * Binds FileData rows into list rows showing name, date, an optional tag, a count for folders and
 * a thumbnail of the first child file. Each row's look depends on that item's isSelected flag and
 * on the adapter-wide allChecked flag, which DisplayAllCheckBox sets before calling
 * notifyDataSetChanged. Click and long-click listeners are built on each bind. The view holder's
 * toggleSelection flips one item's flag and redraws only that row.
 */
package app.filelist

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionCallback
import app.listeners.ItemClickListener
import app.ui.fragments.HomeFragment
import com.google.android.material.imageview.ShapeableImageView
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.squareup.picasso.Picasso

class FolderListAdapter constructor(
    var items: List<FileData>?,
    clickListener: HomeFragment,
    longClickListener: HomeFragment
) :
    RecyclerView.Adapter<FolderListAdapter.FolderViewHolder>() {
    /**
     * Both listeners are the same HomeFragment instance, seen through two interfaces.
     */
    val clickListener: ItemClickListener = clickListener
    val longClickListener: ActionCallback = longClickListener
    /**
     * When true, the forward arrow is hidden on every row.
     */
    var allChecked = false


    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return items?.size ?: 0
    }


    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        Log.d("addaa", "onBindViewHolder: ${items?.size} / ${items?.get(position)}")
        // With a null list the row stays unbound and keeps whatever its recycled views last
        // showed.
        val item = items?.get(position)
        if (item != null) {
            val fileUri = item.file


            holder.nameView.text = fileUri?.name

            holder.timeView.text=item.date

            if ((!item.tag.isNullOrEmpty())  ) {
                holder.tagParent.visibility = View.VISIBLE
                holder.tagView.text = item.tag
            } else {

                holder.tagParent.visibility = View.GONE
            }


            // Only directories get a count, and listFiles returns null if the folder can't be
            // listed.
            if (fileUri != null && fileUri.isDirectory) {

                val count = fileUri.listFiles()?.size
                // Empty folders are removed and the host is told to end the selection
                if (count != null && count == 0) {
                    fileUri.delete()
                    longClickListener.onSelectionEnded()
                }

                // For example, a folder with 3 entries shows "( 3 )".
                holder.totalImageView.text = "( $count )"
            }
            Log.d("vbbv", "update 15: ${fileUri?.listFiles()?.size}")
            // The thumbnail is the first entry listFiles returns, resized to 200×200 and
            // center-cropped; a plain file or empty folder loads nothing, so the image keeps its
            // previous content.
            fileUri?.listFiles()?.firstOrNull()?.let {
                Picasso.get().load(it)
                    .resize(200, 200)
                    .placeholder(R.drawable.placeholder).error(R.drawable.placeholder)
                    .centerCrop().into(holder.image)
            }


            if (allChecked) holder.arrowForward.visibility = View.GONE else holder.arrowForward.visibility = View.VISIBLE

            // Both branches set the background and check mark, because recycled holders carry the
            // last row's state.
            if (item.isSelected) {
                holder.rowLayout.background =
                    holder.itemView.context.getDrawable(R.drawable.bg_file_selection)
                holder.checkBox.visibility = View.VISIBLE
            } else {
                holder.rowLayout.background =
                    holder.itemView.context.getDrawable(R.drawable.transparent)
                holder.checkBox.visibility = View.GONE
            }



            // The listeners are rebuilt on each bind so they capture the current item.
            holder.itemView.setOnLongClickListener(ItemLongClickListener(holder, item))
            holder.itemView.setOnClickListener(app.ui.ViewClickListener(1, holder, item))

        }


    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_list
                , parent, false)
        return FolderViewHolder(view, this)
    }

    /**
     * The holder keeps its adapter so toggleSelection can reach the current items list.
     */
    class FolderViewHolder(view: View, folderListAdapterV3: FolderListAdapter) :
        RecyclerView.ViewHolder(view) {
        val adapter: FolderListAdapter = folderListAdapterV3


        val image: ImageView = view.findViewById(R.id.image1)

        val arrowForward: AppCompatImageView = view.findViewById(R.id.arrowforward)

        val rowLayout = view.findViewById<RelativeLayout>(R.id.rl)
        val checkBox: ShapeableImageView = view.findViewById(R.id.checkboxselection)
        val nameView: TextView = view.findViewById(R.id.nameView)
        val timeView: TextView = view.findViewById(R.id.time)
        val tagView:TextView=view.findViewById(R.id.tagView)
        val totalImageView: TextView = view.findViewById(R.id.totalImage)
        val tagParent:RelativeLayout=view.findViewById(R.id.tagParent)

        /**
         * Reads adapterPosition at call time, so it follows the row after list shifts;
         * notifyItemChanged rebinds only this row.
         */
        fun toggleSelection() {
            val fileUri = adapter.items?.get(adapterPosition)
            if (fileUri != null) {
                fileUri.isSelected = !fileUri.isSelected
            }
            adapter.notifyItemChanged(adapterPosition)

        }

        companion object {
            val VIEW_TYPE = 0
        }
    }
}
