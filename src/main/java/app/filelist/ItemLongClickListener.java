/*
 * Starts selection mode on the folder list from a long press, using the adapter's allChecked flag
 * as the mode switch.
 */
package app.filelist;

import android.view.View;

/**
 * A long press on a list row outside selection mode starts it with that row selected.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final FolderListAdapter.FolderViewHolder holder;
    public final FileData fileData;

    public ItemLongClickListener(FolderListAdapter.FolderViewHolder holder, FileData fileData) {
        this.holder = holder;
        this.fileData = fileData;
    }

    @Override
    public final boolean onLongClick(View view) {
        FolderListAdapter adapter = holder.getAdapter();
        // While selection mode is already on, returning false leaves the press unconsumed.
        if (adapter.getAllChecked()) return false;
        adapter.setAllChecked(true);
        // The listener is told before the row's mark flips, always with false.
        // notifyDataSetChanged then redraws every row so that all of them show the mode.
        adapter.getClickListener().onLongFileClicked(fileData.getFile(), holder.getAdapterPosition(), false);
        holder.toggleSelection();
        adapter.notifyDataSetChanged();
        return true;
    }
}
