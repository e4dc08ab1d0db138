// Stand-in for the legacy Drive API's MetadataBuffer (see Drive).
package com.google.android.gms.drive;

import java.util.ArrayList;

public class MetadataBuffer extends ArrayList<Metadata> {
    public void release() {
    }
}
