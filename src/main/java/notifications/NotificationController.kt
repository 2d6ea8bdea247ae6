package notifications

/** Shows and removes the app's notifications; the application holds one from its graph. */
class NotificationController
