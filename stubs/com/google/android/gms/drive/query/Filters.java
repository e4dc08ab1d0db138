// Stand-in for the legacy Drive API's query Filters (see Drive): equality on a title or on a MIME
// type (image/jpg is a .jpg file; a folder is application/vnd.google-apps.folder).
package com.google.android.gms.drive.query;

public final class Filters {
    public static Filter eq(SearchableField field, String value) {
        return file -> value.equals(field == SearchableField.TITLE ? file.getName()
                : file.isDirectory() ? "application/vnd.google-apps.folder"
                : file.getName().toLowerCase().endsWith(".jpg") ? "image/jpg" : "application/octet-stream");
    }
}
