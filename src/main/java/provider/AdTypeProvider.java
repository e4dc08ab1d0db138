package provider;

import android.util.Log;

import app.ads.AdCallback;

/** Callback of the billing page's purchase reports: the engine server's answer is only logged. */
public final class AdTypeProvider implements AdCallback {
    @Override
    public void onResult(Object obj, int type) {
        Log.d("BillingListActivityNew", "report sent " + type);
    }

    @Override
    public void onError(int i, String s) {
        Log.d("BillingListActivityNew", "report failed " + i + " " + s);
    }
}
