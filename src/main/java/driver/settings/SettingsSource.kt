/*
 * Implements EventSource by returning the local repository's settings stream directly as its
 * observed items.
 */
package driver.settings

import app.actions3.EventSource
import localsettings.DriverSettingsEntity
import localsettings.LocalSettingsRepository

class SettingsSource(private val settingsRepository: LocalSettingsRepository) : EventSource {
    override fun observeItems(): lj.w_2<DriverSettingsEntity> = settingsRepository.observeSettings()
}
