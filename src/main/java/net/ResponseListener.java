package net;

/** The engine server's answer to an in-house ad request (the same as app.ads.AdCallback). */
public interface ResponseListener extends app.ads.AdCallback {
}
