/*
 * Implements AppSettings on top of a GeneralSettings instance. Most flags are read and written
 * directly in its key-value storage under fixed string keys, each getter with its own default.
 * Theme mode, default navigator and the notification mode read go through GeneralSettings helpers
 * instead. Each getter and its setter must use the same key string; if they differ, the getter
 * just returns its default. The EmptyHolder constructor argument is not kept.
 */
package app.di11;

import app.factory2.GeneralSettings;
import navigator.NavigatorApp;
import app.prefs.KeyValueStorage;
import kotlin.jvm.internal.Intrinsics;
import app.settings.AppSettings;
import app.settings.NotificationMode;

import java.util.Objects;

public class AppSettingsStore implements AppSettings {
    /**
     * The only state; its keyValueStorage is cast to KeyValueStorage on every access, so a storage
     * of another type throws ClassCastException at the first read or write.
     */
    public final GeneralSettings preferences;

    public AppSettingsStore(EmptyHolder holder, GeneralSettings preferences) {
        super();
        this.preferences = preferences;
    }

    /**
     * Off until setCityNavigatorEnabled stores true under city_navigator_switched_on.
     */
    @Override
    public boolean isCityNavigatorEnabled() {
        return ((KeyValueStorage) this.preferences.keyValueStorage).getBoolean("city_navigator_switched_on", false);
    }

    @Override
    public void setFloatingButtonEnabled(boolean value) {
        ((KeyValueStorage) this.preferences.keyValueStorage).putBoolean("floating_button_enabled", value);
    }

    /**
     * On by default, unlike the city navigator flag.
     */
    @Override
    public boolean isFloatingButtonEnabled() {
        return ((KeyValueStorage) this.preferences.keyValueStorage).getBoolean("floating_button_enabled", true);
    }

    /**
     * On by default; only setVibrationEnabled writes the app_vibration key.
     */
    @Override
    public boolean isVibrationEnabled() {
        return ((KeyValueStorage) this.preferences.keyValueStorage).getBoolean("app_vibration", true);
    }

    @Override
    public void setVibrationEnabled(boolean value) {
        ((KeyValueStorage) this.preferences.keyValueStorage).putBoolean("app_vibration", value);
    }

    /**
     * Off by default until setLightIndicatorEnabled stores true.
     */
    @Override
    public boolean isLightIndicatorEnabled() {
        return ((KeyValueStorage) this.preferences.keyValueStorage).getBoolean("app_light_indicator", false);
    }

    @Override
    public void setLightIndicatorEnabled(boolean value) {
        ((KeyValueStorage) this.preferences.keyValueStorage).putBoolean("app_light_indicator", value);
    }

    @Override
    public AppSettings.ThemeMode getThemeMode() {
        return this.preferences.getUiMode();
    }

    /**
     * Stores the constant's name(), so what getThemeMode reads back depends on
     * GeneralSettings.getUiMode mapping that name to a constant; a null themeMode throws
     * NullPointerException.
     */
    @Override
    public void setThemeMode(AppSettings.ThemeMode themeMode) {
        this.preferences.setUiMode(themeMode.name());
    }

    /**
     * Maps the stored mode to a list position: AUTO 0, AUTO_FOLLOW_SYSTEM 1, DAY 2, NIGHT 3. Any
     * other constant throws IllegalArgumentException, and a null mode throws NullPointerException
     * at the switch.
     */
    @Override
    public int getThemeModePosition() {
        AppSettings.ThemeMode themeMode = this.getThemeMode();
        switch (themeMode) {
            case DAY:
                return  2;
            case AUTO_FOLLOW_SYSTEM:
                return  1;
            case AUTO:
                return  0;
            case NIGHT:
                return  3;
            default:
                throw  new IllegalArgumentException(String.format("DayNightMode not implemented: %s", themeMode));
        }
    }

    @Override
    public void setDefaultNavigatorCode(int position) {
        // Writes the value that getDefaultNavigatorCode and getDefaultNavigatorName read back.
        this.preferences.setDefaultNavigator(position);
    }

    /**
     * On by default; setAutoJumpToNavigatorEnabled writes the same key.
     */
    @Override
    public boolean isAutoJumpToNavigatorEnabled() {
        return ((KeyValueStorage) this.preferences.keyValueStorage).getBoolean("auto_jump_to_navigator", true);
    }

    @Override
    public void setAutoJumpToNavigatorEnabled(boolean value) {
        ((KeyValueStorage) this.preferences.keyValueStorage).putBoolean("auto_jump_to_navigator", value);
    }

    /**
     * Returns null when no number is stored; no method in this class writes
     * last_logged_phone_number.
     */
    @Override
    public String getLastLoggedPhoneNumber() {
        return ((KeyValueStorage) this.preferences.keyValueStorage).getStringOrNull("last_logged_phone_number");
    }

    @Override
    public void setDriverAllowed(String driverId, boolean allowed) {
        GeneralSettings storage = this.preferences;
        // The key is "is_allowed" directly followed by the driver id, with no separator.
        Objects.requireNonNull(storage);
        ((KeyValueStorage) storage.keyValueStorage).putBoolean(Intrinsics.stringPlus("is_allowed", driverId), allowed);
    }

    /**
     * Stored as an int under the key that getSpeedExcess reads.
     */
    @Override
    public void setSpeedExcess(int value) {
        ((KeyValueStorage) this.preferences.keyValueStorage).putInt("speed_excess_for_navigator_notification", value);
    }

    /**
     * Off by default; discardNotificationSound can also set this key to false.
     */
    @Override
    public boolean isSoundNotificationEnabled() {
        return ((KeyValueStorage) this.preferences.keyValueStorage).getBoolean("app_notification_sound", false);
    }

    @Override
    public void setSoundNotificationEnabled(boolean value) {
        ((KeyValueStorage) this.preferences.keyValueStorage).putBoolean("app_notification_sound", value);
    }

    /**
     * Writes the mode's getValue() string straight to navigator_sound_settings, while
     * getNotificationMode reads through GeneralSettings; a null notificationMode throws at
     * getValue.
     */
    @Override
    public void setNotificationMode(NotificationMode notificationMode) {
        GeneralSettings storage = this.preferences;
        Objects.requireNonNull(storage);
        ((KeyValueStorage) storage.keyValueStorage).putString("navigator_sound_settings", notificationMode.getValue());
    }

    @Override
    public NotificationMode getNotificationMode() {
        return this.preferences.getNavigatorSoundSettings();
    }

    @Override
    public int getSpeedExcess() {
        // Defaults to 1 when nothing is stored.
        return ((KeyValueStorage) this.preferences.keyValueStorage).getInt("speed_excess_for_navigator_notification", 1);
    }

    @Override
    public void setRobotHomeEnabled(boolean value) {
        ((KeyValueStorage) this.preferences.keyValueStorage).putBoolean("robot_home", value);
    }

    @Override
    public boolean isRobotHomeEnabled() {
        return ((KeyValueStorage) this.preferences.keyValueStorage).getBoolean("robot_home", false);
    }

    @Override
    public void setCityNavigatorEnabled(boolean value) {
        ((KeyValueStorage) this.preferences.keyValueStorage).putBoolean("city_navigator_switched_on", value);
    }

    /**
     * One-shot: the first call turns sound notifications off and sets the discarded marker, and
     * later calls return early. A sound setting the user turns on after that is kept.
     */
    @Override
    public void discardNotificationSound() {
        boolean discarded = ((KeyValueStorage) this.preferences.keyValueStorage).getBoolean("app_notification_sound_discarded", false);
        if (discarded) {
            return;
        }
        ((KeyValueStorage) this.preferences.keyValueStorage).putBoolean("app_notification_sound", Boolean.FALSE);
        ((KeyValueStorage) this.preferences.keyValueStorage).putBoolean("app_notification_sound_discarded", Boolean.TRUE);
    }

    /**
     * On by default, unlike robot_home.
     */
    @Override
    public boolean isRobotRequiredEnabled() {
        return ((KeyValueStorage) this.preferences.keyValueStorage).getBoolean("robot_required", true);
    }

    /**
     * Converts the stored navigator id to its NavigatorApp constant and returns the constant's
     * name.
     */
    @Override
    public String getDefaultNavigatorName() {
        return NavigatorApp.Companion.fromId(this.preferences.getDefaultNavigator()).name();
    }

    @Override
    public void setRobotRequiredEnabled(boolean value) {
        ((KeyValueStorage) this.preferences.keyValueStorage).putBoolean("robot_required", value);
    }

    @Override
    public String getDriverId() {
        // Returns null until setDriverId has written this key.
        return ((KeyValueStorage) this.preferences.keyValueStorage).getStringOrNull("last_logged_driver_id");
    }

    @Override
    public void setDriverId(String driverId) {
        ((KeyValueStorage) this.preferences.keyValueStorage).putString("last_logged_driver_id", driverId);
    }

    @Override
    public String getCitySupportPhone() {
        return ((KeyValueStorage) this.preferences.keyValueStorage).resolve("driver_city_support_phone", "");
    }

    @Override
    public int getDefaultNavigatorCode() {
        // The same stored position that GeneralSettings.defaultNavigator reads.
        return this.preferences.getDefaultNavigator();
    }
}
