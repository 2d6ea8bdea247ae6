package app.network.api;

/**
 * The notification settings service the driver component hands out; nothing calls a member of it
 * yet.
 */
public interface NotificationSettingsApi {
}
