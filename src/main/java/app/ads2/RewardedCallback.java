/*
 * Subclass of RewardedAdCallback that adds no fields or overrides.
 */
package app.ads2;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public final class RewardedCallback extends RewardedAdCallback {
    public RewardedCallback() {
    }
}
