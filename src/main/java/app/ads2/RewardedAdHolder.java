/*
 * Creates one rewarded-ad callback and one load callback per holder instance.
 */
package app.ads2;

public final class RewardedAdHolder {
    public RewardedCallback rewardCallback = new RewardedCallback();
    public RewardedLoadCallback loadCallback = new RewardedLoadCallback();
}
