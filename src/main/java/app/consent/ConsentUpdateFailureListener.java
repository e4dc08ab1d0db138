package app.consent;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import analytics.AnalyticsLogger;

/**
 * A failed consent info update still completes the flow, so callers go on without waiting for
 * consent, unless the constructor already completed it.
 */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Activity activity;
    public final ConsentListener callback;
    public final ConsentRequestHandler handler;

    public ConsentUpdateFailureListener(ConsentRequestHandler consentRequestHandler, Activity activity, ConsentListener consentCallback) {
        this.handler = consentRequestHandler;
        this.activity = activity;
        this.callback = consentCallback;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ConsentRequestHandler consentRequestHandler = this.handler;
        Activity activity = this.activity;
        ConsentListener consentCallback = this.callback;
        Log.d(ConsentRequestHandler.TAG, "requestConsentError: " + formError.getErrorCode() + " " + formError.getMessage());
        Log.d(ConsentRequestHandler.TAG, "check before requestConsentError : " + consentRequestHandler.consentInformation.getConsentStatus() + " " + consentRequestHandler.consentInformation.isConsentFormAvailable() + " " + consentRequestHandler.consentInformation.canRequestAds());
        // The event name carries the raw error message, so each distinct message becomes its own
        // event.
        AnalyticsLogger.logEvent(activity, "FIREBASE_CONSENT_FORM_ERROR_" + formError.getMessage());
        // When the constructor already saw ads allowed, it called onConsentReady itself.
        if (!consentRequestHandler.previousSessionCanRequest) {
            consentCallback.onConsentReady();
        }
    }
}
