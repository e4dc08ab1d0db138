/*
 * Callback contract for ad requests: a result object tagged with an integer code, or an error code
 * with a message.
 */
package app.ads;

public interface AdCallback {

    void onResult(Object obj, int type);

    void onError(int i, String s);

}
