package app.listener;

import java.io.File;

/**
 * Taps on a file list's rows.
 */
public interface ItemClickListener extends items.ItemClickListener {
    void onItemClick(File item, int position);

    void onItemLongClick(File item, int position, boolean selected);
}
