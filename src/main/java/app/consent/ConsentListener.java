package app.consent;

/**
 * Told once the ad consent step is over, whatever its outcome.
 */
public interface ConsentListener {
    void onConsentReady();
}
