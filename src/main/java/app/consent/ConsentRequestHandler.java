/*
 * Starts a consent check as soon as it is built. It logs a request event and asks the User
 * Messaging Platform to refresh consent info, using two listeners that share this handler, the
 * activity and the callback. It then checks canRequestAds for a result stored from an earlier
 * session.
 */
package app.consent;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import analytics.AnalyticsLogger;

public final class ConsentRequestHandler {
    static final String TAG = "ConsentRequestHandler";
    public final ConsentInformation consentInformation;
    /**
     * Set to true when ads were already allowed at construction; the listeners read it so that
     * onConsentReady isn't called a second time.
     */
    public boolean previousSessionCanRequest = false;

    public ConsentRequestHandler(Activity activity, ConsentListener consentCallback) {
        AnalyticsLogger.logEvent(activity, "FIREBASE_CONSENT_REQUEST");
        ConsentRequestParameters build = new ConsentRequestParameters.Builder().setConsentDebugSettings(new ConsentDebugSettings.Builder(activity).setDebugGeography(1).addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID").build()).build();
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        this.consentInformation.requestConsentInfoUpdate(activity, build, new ConsentUpdateSuccessListener(this, activity, consentCallback), new ConsentUpdateFailureListener(this, activity, consentCallback));
        if (this.consentInformation.canRequestAds()) {
            Log.d(TAG, "previous session canRequestAds: ");
            this.previousSessionCanRequest = true;
            AnalyticsLogger.logEvent(activity, "FIREBASE_CONSENT_PREVIOUS_SESSION");
            consentCallback.onConsentReady();
        }
    }
}
