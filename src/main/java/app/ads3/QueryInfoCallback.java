/*
 * Receives the outcome of one asynchronous QueryInfo request. It stores either the error text or
 * the QueryInfo in the shared holder, then calls leave() on the batch counter.
 */
package app.ads3;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import counters.QueryCounter;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    public QueryCounter counter;
    public QueryInfoHolder result;

    public QueryInfoCallback(QueryInfoHolder result, QueryCounter counter) {
        this.counter = counter;
        this.result = result;
    }

    @Override
    public final void onFailure(String reason) {
        // The field is written before leave() so that the holder is already filled by the time the
        // batch is counted down.
        this.result.error = reason;
        this.counter.leave();
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        this.result.queryInfo = queryInfo;
        this.counter.leave();
    }
}
