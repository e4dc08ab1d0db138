package listener;

/**
 * What a rewarded ad was shown for; handed along with the request.
 */
public interface LaunchArgs {
}
