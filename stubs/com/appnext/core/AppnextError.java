// Stand-in for the Appnext SDK (not served; an ad service): only the members the app calls. Every
// load answers "no fill" on the main looper.
package com.appnext.core;

public final class AppnextError {
    private final String message;

    public AppnextError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
