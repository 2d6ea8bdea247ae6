package app.settings.model

import app.settings.AppSettings
import ru.zennomex.driver.feature.settings.SettingsItem

/**
 * Every type without a branch here throws, so a new SettingsItem must be added before it is
 * queried. FONT always reads as enabled.
 */
fun AppSettings.isSettingEnabled(settingsType: SettingsItem)
        = when (settingsType) {
    SettingsItem.CITY_NAVIGATOR -> isDebugMode()
    SettingsItem.ROBOT_HOME -> isLocationEnabled()
    SettingsItem.ROBOT_REQUIRED -> isAutoBrightnessEnabled()
    SettingsItem.LIGHT_INDICATOR -> isTipsShown()
    SettingsItem.AUTO_JUMP_TO_NAVIGATOR -> isAnalyticsEnabled()
    SettingsItem.VIBRATION -> isCompactMode()
    SettingsItem.SOUND_NOTIFICATION -> isVibrationEnabled()
    SettingsItem.FLOATING_BUTTON -> isCrashReportingEnabled()
    SettingsItem.FONT -> true
    else -> throw IllegalStateException("Unhandled settings type: $settingsType")
}
