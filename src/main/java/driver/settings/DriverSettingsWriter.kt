/*
 * Implements EventProcessor by passing each driver settings entity to the local repository's
 * saveSettings and returning that call's result unchanged.
 */
package driver.settings

import app.actions3.EventProcessor
import localsettings.DriverSettingsEntity
import localsettings.LocalSettingsRepository

class DriverSettingsWriter(private val localSettingsRepository: LocalSettingsRepository) :
    EventProcessor {

    override fun process(driverSettingsEntity: DriverSettingsEntity): lj.a_2 {
        return localSettingsRepository.saveSettings(driverSettingsEntity)
    }
}
