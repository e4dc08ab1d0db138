package app.filegrid;

import android.view.View;

/**
 * Taps on a page: a long press starts the selection with that page, a tap opens the page or, while
 * selecting, flips its mark.
 */
public final class FileLongClickListener implements View.OnClickListener, View.OnLongClickListener {
    public final FileGridAdapter.FileViewHolder holder;
    public final FileModel page;

    public FileLongClickListener(FileGridAdapter.FileViewHolder holder, FileModel page) {
        this.holder = holder;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        if (holder.getAdapter().getAllSelected()) holder.toggleSelection();
        holder.getAdapter().getCallback().onItemClick(page.getFile(), holder.getAdapterPosition());
    }

    @Override
    public final boolean onLongClick(View view) {
        FileGridAdapter adapter = holder.getAdapter();
        if (adapter.getAllSelected()) return false;
        adapter.setAllSelected(true);
        adapter.getCallback().onItemLongClick(page.getFile(), holder.getAdapterPosition(), true);
        holder.toggleSelection();
        return true;
    }
}
