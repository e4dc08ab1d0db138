// Stand-in for the legacy Drive API's SearchableField (see Drive).
package com.google.android.gms.drive.query;

public enum SearchableField {
    TITLE, MIME_TYPE
}
