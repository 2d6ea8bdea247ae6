/*
 * Maps a settings type to its stored on/off state by calling the matching AppSettings getter. FONT
 * always reports true, and any other unlisted type throws IllegalStateException, so callers such
 * as the checked default of SettingsSwitchModel must avoid those types.
 */
package app.settings.model

import app.settings.AppSettings
import ru.zennomex.driver.feature.settings.SettingsItem

fun AppSettings.isSettingEnabled(settingsType: SettingsItem)
        = when (settingsType) {
    SettingsItem.CITY_NAVIGATOR -> isCityNavigatorEnabled()
    SettingsItem.ROBOT_HOME -> isRobotHomeEnabled()
    SettingsItem.ROBOT_REQUIRED -> isRobotRequiredEnabled()
    SettingsItem.LIGHT_INDICATOR -> isLightIndicatorEnabled()
    SettingsItem.AUTO_JUMP_TO_NAVIGATOR -> isAutoJumpToNavigatorEnabled()
    SettingsItem.VIBRATION -> isVibrationEnabled()
    SettingsItem.SOUND_NOTIFICATION -> isSoundNotificationEnabled()
    SettingsItem.FLOATING_BUTTON -> isFloatingButtonEnabled()
    SettingsItem.FONT -> true
    else -> throw IllegalStateException("Unhandled settings type: $settingsType")
}
