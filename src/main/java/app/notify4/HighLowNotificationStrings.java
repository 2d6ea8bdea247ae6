/*
 * Supplies fixed string resource ids for the high and low notification id, name and description,
 * plus the LED color id, by overriding the PreferenceStore accessors; no method reads any state.
 */
package app.notify4;

import app.notify.dispatch.PreferenceStore;

import ru.zennomex.driver.R;

public class HighLowNotificationStrings extends PreferenceStore {

    @Override
    public int highIdRes() {
        return R.string.libnotify_high_notification_id;
    }

    @Override
    public int highNameRes() {
        return R.string.libnotify_high_notification_name;
    }

    @Override
    public int highDescriptionRes() {
        return R.string.libnotify_high_notification_description;
    }

    @Override
    public int lowIdRes() {
        return R.string.libnotify_low_notification_id;
    }

    @Override
    public int lowNameRes() {
        return R.string.libnotify_low_notification_name;
    }

    @Override
    public int lowDescriptionRes() {
        return R.string.libnotify_low_notification_description;
    }

    @Override
    public int ledColorIdRes() {
        return R.string.libnotify_resource_led_color_id;
    }

}
