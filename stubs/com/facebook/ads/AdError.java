// Stand-in for Meta's Audience Network SDK (an ad service): only the members the app calls. Every
// load answers "no fill" on the main looper.
package com.facebook.ads;

public final class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
