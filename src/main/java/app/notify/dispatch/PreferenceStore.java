package app.notify.dispatch;

/**
 * The string resources that name the notification channels: the high and low priority channels' ids,
 * names and descriptions, and the resource that names the LED colour (HighLowNotificationStrings gives
 * the app's).
 */
public abstract class PreferenceStore {
    public abstract int highIdRes();

    public abstract int highNameRes();

    public abstract int highDescriptionRes();

    public abstract int lowIdRes();

    public abstract int lowNameRes();

    public abstract int lowDescriptionRes();

    public abstract int ledColorIdRes();
}
