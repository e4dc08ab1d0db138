/*
 * Decides, after a consent info refresh succeeds, whether the user must see a form. It does
 * nothing when the handler already reported ready from an earlier session. Otherwise it either
 * loads and shows the form, leaving onConsentReady to the dismiss listener, or reports ready at
 * once.
 */
package app.consent;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import analytics.AnalyticsLogger;

public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final ConsentListener callback;
    public final ConsentRequestHandler handler;

    public ConsentUpdateSuccessListener(ConsentRequestHandler consentRequestHandler, Activity activity, ConsentListener consentCallback) {
        this.handler = consentRequestHandler;
        this.activity = activity;
        this.callback = consentCallback;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        ConsentRequestHandler consentRequestHandler = this.handler;
        Activity activity = this.activity;
        ConsentListener consentCallback = this.callback;
        Log.d(ConsentRequestHandler.TAG, "OnConsentInfoUpdateSuccessListener : " + consentRequestHandler.consentInformation.getConsentStatus() + " " + consentRequestHandler.consentInformation.isConsentFormAvailable() + " " + consentRequestHandler.consentInformation.canRequestAds() + " " + consentRequestHandler.previousSessionCanRequest);
        if (!consentRequestHandler.previousSessionCanRequest) {
            // Only status 1 with no form available skips the form; status 1 with a form available,
            // or any other status, goes to loadAndShowConsentFormIfRequired.
            if (consentRequestHandler.consentInformation.getConsentStatus() != 1 || consentRequestHandler.consentInformation.isConsentFormAvailable()) {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissListener(consentRequestHandler, activity, consentCallback));
                // Returning here keeps onConsentReady from firing before the form is dismissed.
                return;
            }
            AnalyticsLogger.logEvent(activity, "FIREBASE_CONSENT_NOT_AVAILABLE");
            consentCallback.onConsentReady();
        }
    }
}
