package items;

import java.io.File;

/**
 * Taps on a page of a document.
 */
public interface ItemClickListener {
    void onItemClick(File file, int position);

    void onItemLongClick(File file, int position, boolean selected);
}
