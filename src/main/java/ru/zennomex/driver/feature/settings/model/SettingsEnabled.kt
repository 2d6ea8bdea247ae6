package ru.zennomex.driver.feature.settings.model

import app.settings.AppSettings
import app.settings.model.isSettingEnabled as isEnabled
import ru.zennomex.driver.feature.settings.SettingsItem

/** Whether a setting is on in the stored preferences (SettingsValues reads each one's key). */
fun isSettingEnabled(applicationPreferences: AppSettings, settingsType: SettingsItem): Boolean =
    applicationPreferences.isEnabled(settingsType)
