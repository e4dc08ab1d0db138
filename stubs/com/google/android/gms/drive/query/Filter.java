// Stand-in for the legacy Drive API's query Filter (see Drive).
package com.google.android.gms.drive.query;

import java.io.File;

public interface Filter {
    boolean matches(File file);
}
