/*
 * Orders folders by modification time, newest first.
 */
package app.ui.fragments;

import java.util.Comparator;

import app.filelist.FileData;

/**
 * Newest folder first.
 */
public final class FolderComparator implements Comparator<FileData> {
    @Override
    public final int compare(FileData first, FileData second) {
        // second is compared before first, so the larger time comes first. A missing file has time
        // 0 and sorts last.
        return Long.compare(second.getFile().lastModified(), first.getFile().lastModified());
    }
}
