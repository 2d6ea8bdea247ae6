/*
 * Data class pairing a NotificationMode with a settings type that defaults to NAVIGATOR_SOUND.
 */
package app.settings.model

import app.settings.NotificationMode
import ru.zennomex.driver.feature.settings.SettingsItem

data class SettingsNavigatorSoundModel(
    val settingsType: SettingsItem = SettingsItem.NAVIGATOR_SOUND,
    val navigatorSettings: NotificationMode
) : SettingsModel
