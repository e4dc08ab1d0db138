// Stand-in for UMP's ConsentForm (see UserMessagingPlatform): only the dismissal listener.
package com.google.android.ump;

public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
