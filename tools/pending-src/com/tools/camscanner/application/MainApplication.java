// Build placeholder (tools/filter-src.sh): used only while the real MainApplication is out of the build.
package com.tools.camscanner.application;

public class MainApplication extends android.app.Application {
    public static android.content.Context context;
}
