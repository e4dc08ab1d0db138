package config;

/**
 * Onboarding notification as "id#yes#delay".
 */
public final class NotificationInfo {
    public String data;
}
