/*
 * Accepts exactly the files that File.isHidden reports as not hidden, for use with listFiles to
 * skip hidden entries.
 */
package app.gallery;

import java.io.File;
import java.io.FileFilter;

public final class HiddenFileFilter implements FileFilter {

    @Override
    public final boolean accept(final File file) {
        boolean retVal = false;
        if (!file.isHidden()) {
            retVal = true;
        }
        return retVal;
    }
}
