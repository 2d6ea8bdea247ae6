/*
 * Implements EventHandler by passing each incoming driver settings entity to the local
 * repository's save method.
 */
package driver.settings

import app.actions3.EventHandler
import localsettings.DriverSettingsEntity
import localsettings.LocalSettingsRepository

class LocalSettingsSaver(private val localSettingsRepository: LocalSettingsRepository) : EventHandler {

    override fun handle(event: DriverSettingsEntity) {
        localSettingsRepository.save(event)
    }
}
