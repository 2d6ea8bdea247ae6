package ru.zennomex.driver.feature.settings.model

import app.settings.model.SettingsItem
import ru.zennomex.driver.feature.settings.SettingsItem as SettingsType

/** A row that its parent switch turns on and off (SettingsViewModel.checkDependentItems). */
interface SettingsDependentModel : SettingsItem {
    val settingsType: SettingsType

    fun enable()

    fun disable()
}
