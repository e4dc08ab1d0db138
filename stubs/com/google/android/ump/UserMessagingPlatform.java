// Stand-in for Google's User Messaging Platform (UMP) consent SDK, which is not served: only the
// members the app calls. There is no consent service here: the consent info update answers "not
// required" (kept in the app's preferences, so the next session can request ads at once), and no
// form is ever shown. Callbacks arrive on the main looper, never inside the call.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
