// Stand-in for UMP's ConsentInformation (see UserMessagingPlatform): the status lives in the
// app's preferences; an update answers NOT_REQUIRED on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

public final class ConsentInformation {
    public static final int CONSENT_STATUS_UNKNOWN = 0;
    public static final int CONSENT_STATUS_NOT_REQUIRED = 1;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private static final String KEY = "ump_consent_status";
    private final Context context;

    ConsentInformation(Context context) {
        this.context = context;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        // The parameters are ignored, and NOT_REQUIRED is stored at once with no network request;
        // the real SDK asks Google's consent service and may report that consent is required.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY, CONSENT_STATUS_NOT_REQUIRED).commit();
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY, CONSENT_STATUS_UNKNOWN);
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public boolean canRequestAds() {
        return getConsentStatus() == CONSENT_STATUS_NOT_REQUIRED;
    }
}
