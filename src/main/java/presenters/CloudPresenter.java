package presenters;

import com.tools.camscanner.utils.AppUtil;

import java.io.File;

/**
 * The backup screen's presenter: clears the Drive download folder each time Drive is ready.
 */
public final class CloudPresenter {
    public static void deleteRecursively(File file) {
        AppUtil.deleteRecursive(file);
    }
}
