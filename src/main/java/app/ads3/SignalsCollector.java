/*
 * Gathers ad query signals for interstitial and rewarded ad unit ids and reports them to a
 * SignalsHandler as one JSON string. Each id is counted in, gets a holder in the static cache, and
 * starts an asynchronous QueryInfo request. SignalsResultRunnable builds the report from the cache
 * once the counter completes. The cache is static, so each constructor call replaces it for every
 * instance.
 */
package app.ads3;

import android.content.Context;

import caching.QueryCache;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import counters.QueryCounter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import signals.SignalsProvider;

public final class SignalsCollector implements SignalsProvider {
    public static QueryCache cache;

    public SignalsCollector(QueryCache queryCache) {
        cache = queryCache;
    }

    @Override
    public final void collectSignals(Context context, String[] interstitialIds, String[] rewardedIds, SignalsHandler signalsHandler) {
        QueryCounter queryCounter = new QueryCounter();
        for (String adUnitId : interstitialIds) {
            // enter() runs before the request starts, so the count already includes this request
            // when its callback calls leave().
            queryCounter.enter();
            generateQueryInfo(context, adUnitId, AdFormat.INTERSTITIAL, queryCounter);
        }
        for (String adUnitId : rewardedIds) {
            queryCounter.enter();
            generateQueryInfo(context, adUnitId, AdFormat.REWARDED, queryCounter);
        }
        SignalsResultRunnable resultRunnable = new SignalsResultRunnable(signalsHandler);
        queryCounter.onComplete = resultRunnable;
        // nothing pending: report right away
        if (queryCounter.count <= 0) {
            // With both id arrays empty, nothing ever calls leave(), so the report is sent right
            // here.
            resultRunnable.run();
        }
    }

    public final void generateQueryInfo(Context context, String adUnitId, AdFormat adFormat, QueryCounter queryCounter) {
        AdRequest request = new AdRequest.Builder().build();
        QueryInfoHolder queryInfoHolder = new QueryInfoHolder(adUnitId);
        QueryInfoCallback callback = new QueryInfoCallback(queryInfoHolder, queryCounter);
        ((Map) cache.entries).put(adUnitId, queryInfoHolder);
        QueryInfo.generate(context, adFormat, request, callback);
    }

    /**
     * This inner class reads the whole shared static cache, not only the holders created by the
     * current collectSignals call.
     */
    public final class SignalsResultRunnable implements Runnable {
        public SignalsHandler handler;

        public SignalsResultRunnable(SignalsHandler signalsHandler) {
            this.handler = signalsHandler;
        }

        @Override
        public final void run() {
            HashMap signals = new HashMap();
            String errorMessage = null;
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) cache.entries).entrySet()) {
                QueryInfoHolder queryInfoHolder = (QueryInfoHolder) entry.getValue();
                // An id whose request failed or has not answered maps to null.
                signals.put(queryInfoHolder.adUnitId, queryInfoHolder.queryInfo != null ? queryInfoHolder.getQueryInfo().getQuery() : null);
                String error = queryInfoHolder.error;
                if (error != null) {
                    // Only the last error seen in iteration order is kept.
                    errorMessage = error;
                }
            }
            // Each cached holder adds one key, so a single failed id still produces a JSON object,
            // with null as its value.
            if (signals.size() > 0) {
                this.handler.onSignalsCollected(new JSONObject(signals).toString());
            } else if (errorMessage == null) {
                this.handler.onSignalsCollected("");
            } else {
                this.handler.onSignalsCollectionFailed(errorMessage);
            }
        }
    }
}
