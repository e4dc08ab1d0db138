/*
 * Finishes the consent flow once the consent form closes. A form error is written to logcat and
 * sent as an analytics event named after its message. Then the current consent status, form
 * availability and canRequestAds are logged, and onConsentReady fires whether or not an error came
 * in. ConsentUpdateSuccessListener creates this listener for loadAndShowConsentFormIfRequired.
 */
package app.consent;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import analytics.AnalyticsLogger;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;
    public final ConsentListener callback;
    public final ConsentRequestHandler handler;

    public ConsentFormDismissListener(ConsentRequestHandler consentRequestHandler, Activity activity, ConsentListener consentCallback) {
        this.handler = consentRequestHandler;
        this.activity = activity;
        this.callback = consentCallback;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        ConsentRequestHandler consentRequestHandler = this.handler;
        Activity activity = this.activity;
        ConsentListener consentCallback = this.callback;
        // formError is null when the form closed without an error.
        if (formError != null) {
            Log.d(ConsentRequestHandler.TAG, new StringBuilder("loadAndShowError: ").append(formError.getErrorCode()).append(" ").append(formError.getMessage()).toString());
            AnalyticsLogger.logEvent(activity, "FIREBASE_CONSENT_ERROR_" + formError.getMessage());
        }
        Log.d(ConsentRequestHandler.TAG, new StringBuilder("loadAndShowError: ").append(consentRequestHandler.consentInformation.getConsentStatus()).append(" ").append(consentRequestHandler.consentInformation.isConsentFormAvailable()).append(" ").append(consentRequestHandler.consentInformation.canRequestAds()).toString());
        AnalyticsLogger.logEvent(activity, "FIREBASE_CONSENT_AVAILABLE");
        // Ready is called even after an error, so callers never stall on a failed form.
        consentCallback.onConsentReady();
    }
}
