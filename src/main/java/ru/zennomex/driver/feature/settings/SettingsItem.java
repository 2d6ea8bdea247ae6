/*
 * Fixed set of settings entries, each pairing an icon drawable with a title string resource, that
 * can be passed in a Parcel. Only the ordinal is written and values() is indexed on reading, so
 * the constants' order is part of the parcel format.
 */
package ru.zennomex.driver.feature.settings;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zennomex.driver.R;

public enum SettingsItem implements Parcelable {

    NAVIGATOR_SPEED_EXCESS(
            R.drawable.settings_ic_setting_camera,
            R.string.settings_navigator_notify_about_speed_excess
    ),
    /**
     * Several entries share the horn icon; only their titles tell them apart.
     */
    NAVIGATOR_SOUND(
            R.drawable.settings_ic_setting_horn,
            R.string.settings_navigator_sound_title
    ),
    THEME(
            R.drawable.settings_ic_setting_theme,
            R.string.settings_title_theme
    ),
    SOUND_NOTIFICATION(
            R.drawable.settings_ic_setting_horn,
            R.string.settings_title_sound
    ),
    SOUND_NOTIFICATION_VOLUME(
            R.drawable.settings_ic_setting_horn,
            R.string.settings_title_sound_volume
    ),
    VIBRATION(
            R.drawable.settings_ic_setting_vibration,
            R.string.settings_title_vibration
    ),
    LIGHT_INDICATOR(
            R.drawable.settings_ic_setting_light_indicator,
            R.string.settings_title_light_indicator
    ),
    FONT(
            0,
            R.string.settings_title_font
    ),
    NAVIGATOR(
            R.drawable.settings_ic_settings_navigator,
            R.string.settings_title_navigator
    ),
    AUTO_JUMP_TO_NAVIGATOR(
            R.drawable.settings_ic_setting_auto_jump_to_navigator,
            R.string.settings_auto_jump_to_navigator
    ),
    ROBOT_REQUIRED(
            R.drawable.settings_ic_settings_robot_required,
            R.string.settings_robot_assign_title
    ),
    ROBOT_HOME(
            R.drawable.settings_ic_settings_robot_home,
            R.string.settings_robot_home_title
    ),
    FLOATING_BUTTON(
            R.drawable.settings_ic_setting_floating_button_indicator,
            R.string.settings_title_floating_button
    ),
    CITY_NAVIGATOR(
            R.drawable.settings_ic_settings_navigator_route,
            R.string.settings_city_navigator_header
    );
    private final int iconDrawableRes;
    private final int titleStringRes;

    SettingsItem(int iconDrawableRes, int titleStringRes) {
        this.iconDrawableRes = iconDrawableRes;
        this.titleStringRes = titleStringRes;
    }

    public int getIconDrawableRes() {
        return iconDrawableRes;
    }

    public int getTitleStringRes() {
        return titleStringRes;
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            // Example: THEME is written as 2 and read back as values()[2]. Inserting or reordering
            // constants changes what a stored ordinal reads as, and an int outside 0 to 13 throws
            // ArrayIndexOutOfBoundsException.
            return SettingsItem.values()[source.readInt()];
        }

        @Override
        public Object[] newArray(int size) {
            return new SettingsItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are ignored; this single int is the only thing createFromParcel reads.
        dest.writeInt(ordinal());
    }
}
