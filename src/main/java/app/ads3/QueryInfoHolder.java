/*
 * Holds the result for one ad unit. It starts with only the id, and a callback later sets either
 * queryInfo or error.
 */
package app.ads3;

import com.google.android.gms.ads.query.QueryInfo;

public final class QueryInfoHolder {
    public String adUnitId;
    public QueryInfo queryInfo;
    public String error;

    public QueryInfoHolder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final QueryInfo getQueryInfo() {
        return queryInfo;
    }
}
