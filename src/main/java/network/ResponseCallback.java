package network;

/** The engine server's answer to an in-house ad request (the same as app.ads.AdCallback). */
public interface ResponseCallback extends app.ads.AdCallback {
}
