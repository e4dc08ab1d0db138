/*
 * A fixed list of six preset tag labels, each ending in a space, filled on construction.
 */
package com.tools.camscanner.activity;

import java.util.ArrayList;

public final class DefaultTags extends ArrayList<String> {
    public DefaultTags() {
        add("Business Card ");
        add("Law Document ");
        add("ID Card ");
        add("Note ");
        add("PPT ");
        add("Whiteboard ");
    }
}
