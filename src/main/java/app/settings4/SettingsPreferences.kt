package app.settings4

import app.settings.AppSettings

// The switches' stored values as SettingsViewModel.applySettingChange writes them: each over the
// AppSettings pair that keeps its key (the ones SettingsValues' isSettingEnabled reads).

/** app_notification_sound */
var AppSettings.soundNotificationEnabled: Boolean
    get() = isVibrationEnabled()
    set(value) = setSoundEnabled(value)

/** app_vibration */
var AppSettings.vibrationEnabled: Boolean
    get() = isCompactMode()
    set(value) = setCompactMode(value)

/** auto_jump_to_navigator */
var AppSettings.autoJumpToNavigatorEnabled: Boolean
    get() = isAnalyticsEnabled()
    set(value) = setAnalyticsEnabled(value)

/** app_light_indicator */
var AppSettings.lightIndicatorEnabled: Boolean
    get() = isTipsShown()
    set(value) = setTipsShown(value)

/** robot_required */
var AppSettings.robotRequiredEnabled: Boolean
    get() = isAutoBrightnessEnabled()
    set(value) = setHapticsEnabled(value)

/** robot_home */
var AppSettings.robotHomeEnabled: Boolean
    get() = isLocationEnabled()
    set(value) = setAutoBrightnessEnabled(value)

/** floating_button_enabled */
var AppSettings.floatingButtonEnabled: Boolean
    get() = isCrashReportingEnabled()
    set(value) = setDebugMode(value)

/** city_navigator_switched_on */
var AppSettings.cityNavigatorEnabled: Boolean
    get() = isDebugMode()
    set(value) = setLocationEnabled(value)
