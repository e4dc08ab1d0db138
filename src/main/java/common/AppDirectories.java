package common;

import app.ui.PermissionSets;

/**
 * Where the scanner keeps its documents, and the state shared by its screens. MainApplication sets
 * documentRootDirectory (ending in '/') at start; the scans live under its .PDFScanner folder.
 */
public final class AppDirectories {

    public static String documentRootDirectory;

    /** Name of the scan folder that was saved or is being edited; its preview shows it. */
    public static String folderName;

    /** True while the editor works on the pages of a saved scan opened from its preview. */
    public static boolean previewMode;

    /** Cleared each time BaseActivity.startScanner opens the editor. */
    public static boolean scannerLaunched;

    public static final String[] PERMISSIONS = PermissionSets.INSTANCE.getStoragePermissions();
    public static final String[] PERMISSIONS_API_33 = PermissionSets.INSTANCE.getMediaPermissions();

    /** documentRootDirectory without its trailing separator. */
    public static String getRootPath() {
        String root = documentRootDirectory;
        return root == null ? null : root.substring(0, root.length() - 1);
    }
}
