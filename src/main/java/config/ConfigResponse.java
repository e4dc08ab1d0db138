package config;

/**
 * Server answer to the topic registration: status "0" is success; notification may schedule the
 * onboarding notification.
 */
public final class ConfigResponse {
    public String status;
    public NotificationInfo notification;
}
