/*
 * On a long press in the folder grid, switches the adapter into selection mode, reports the file
 * and its position to the adapter's listener, marks the item checked and redraws the grid.
 */
package app.gallery2;

import android.view.View;

import app.filelist.FileData;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final FolderGridAdapter.FileViewHolder holder;
    public final FileData fileData;

    public ItemLongClickListener(FolderGridAdapter.FileViewHolder holder, FileData fileData) {
        this.holder = holder;
        this.fileData = fileData;
    }

    @Override
    public final boolean onLongClick(View it) {
        FolderGridAdapter adapter = holder.getAdapter();
        // Returning false when selection mode is already on leaves the long press unconsumed.
        boolean handled = false;
        // A long click only starts selection mode when it is not active yet
        if (!adapter.getCheckAll()) {
            adapter.setCheckAll(true);
            adapter.getListener().onLongFileClicked(fileData.getFile(), holder.getAdapterPosition(), false);
            holder.toggleChecked();
            // Every item is rebound, not just this one, after the check-all flag changes.
            adapter.notifyDataSetChanged();
            handled = true;
        }
        return handled;
    }
}
