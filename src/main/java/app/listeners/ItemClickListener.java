package app.listeners;

import java.io.File;

/**
 * Clicks on a document row.
 */
public interface ItemClickListener {
    void onFileClicked(File file, int position);

    void onLongFileClicked(File file, int position, boolean selected);
}
