package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.filelist.FileData;
import app.filelist.FolderListAdapter;
import app.gallery2.FolderGridAdapter;

/**
 * A tap on a document row of the list or the grid: in selection mode the row's mark flips, and
 * the screen is told either way.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final FileData data;

    public ViewClickListener(int kind, RecyclerView.ViewHolder holder, FileData data) {
        this.kind = kind;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        if (holder instanceof FolderListAdapter.FolderViewHolder) {
            FolderListAdapter.FolderViewHolder row = (FolderListAdapter.FolderViewHolder) holder;
            if (row.getAdapter().getAllChecked()) row.toggleSelection();
            row.getAdapter().getClickListener().onFileClicked(data.getFile(), holder.getAdapterPosition());
        } else {
            FolderGridAdapter.FileViewHolder cell = (FolderGridAdapter.FileViewHolder) holder;
            if (cell.getAdapter().getCheckAll()) cell.toggleChecked();
            cell.getAdapter().getListener().onFileClicked(data.getFile(), holder.getAdapterPosition());
        }
    }
}
