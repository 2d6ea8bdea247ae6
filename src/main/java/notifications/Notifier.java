package notifications;

/** The notification a background (foreground-service) job shows, and the id it is shown under. */
public interface Notifier {
    k3.m_2 createBackgroundNotification();

    int getForegroundId();
}
