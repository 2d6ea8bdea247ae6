/*
 * Data class pairing an excess number with a type that defaults to NAVIGATOR_SPEED_EXCESS.
 */
package app.settings.model

import ru.zennomex.driver.feature.settings.SettingsItem

data class SettingsSpeedExcessModel(
    val settingsType: SettingsItem = SettingsItem.NAVIGATOR_SPEED_EXCESS,
    val excessNumber: Int
) : SettingsModel
