/*
 * Subclass of RewardedAdLoadCallback that adds no fields or overrides.
 */
package app.ads2;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public RewardedLoadCallback() {
    }
}
