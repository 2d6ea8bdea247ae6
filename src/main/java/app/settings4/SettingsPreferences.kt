package app.settings4

import app.settings.AppSettings

// The switches' stored values as SettingsViewModel.applySettingChange writes them: each over the
// AppSettings pair that keeps its key (the ones SettingsValues' isSettingEnabled reads).

/** app_notification_sound */
var AppSettings.soundNotificationEnabled: Boolean
    get() = isSoundNotificationEnabled()
    set(value) = setSoundNotificationEnabled(value)

/** app_vibration */
var AppSettings.vibrationEnabled: Boolean
    get() = isVibrationEnabled()
    set(value) = setVibrationEnabled(value)

/** auto_jump_to_navigator */
var AppSettings.autoJumpToNavigatorEnabled: Boolean
    get() = isAutoJumpToNavigatorEnabled()
    set(value) = setAutoJumpToNavigatorEnabled(value)

/** app_light_indicator */
var AppSettings.lightIndicatorEnabled: Boolean
    get() = isLightIndicatorEnabled()
    set(value) = setLightIndicatorEnabled(value)

/** robot_required */
var AppSettings.robotRequiredEnabled: Boolean
    get() = isRobotRequiredEnabled()
    set(value) = setRobotRequiredEnabled(value)

/** robot_home */
var AppSettings.robotHomeEnabled: Boolean
    get() = isRobotHomeEnabled()
    set(value) = setRobotHomeEnabled(value)

/** floating_button_enabled */
var AppSettings.floatingButtonEnabled: Boolean
    get() = isFloatingButtonEnabled()
    set(value) = setFloatingButtonEnabled(value)

/** city_navigator_switched_on */
var AppSettings.cityNavigatorEnabled: Boolean
    get() = isCityNavigatorEnabled()
    set(value) = setCityNavigatorEnabled(value)
