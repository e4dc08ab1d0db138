/*
 * Routes two unrelated callbacks to one stored target. A consent-ready signal starts ad requests
 * on a splash activity, and a Task failure logs the error and calls the sign-in activity's failure
 * handler. Each callback casts target to its own class, so an instance works only for the callback
 * that matches the activity it was given.
 */
package app.listeners;

import android.util.Log;

import com.ar.galmetix.activity.SplashActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.sample.driveapimigration.GoogleSignInActivity;

import app.consent.ConsentListener;

public final class ConsentCallbackHandler implements ConsentListener, OnFailureListener {
    public final Object target;

    public ConsentCallbackHandler(Object target) {
        this.target = target;
    }
    @Override
    public final void onConsentReady() {
        SplashActivity activity = (SplashActivity) target;
        Log.d("ConsentRequestHandler", "Splash goForCaching ");
        activity.requestAds();
    }
    @Override
    public final void onFailure(Exception e) {
        GoogleSignInActivity activity = (GoogleSignInActivity) target;
        Log.e("GoogleSignInActivity", "Couldn't create file.", e);
        activity.handleFailure();
    }
}
