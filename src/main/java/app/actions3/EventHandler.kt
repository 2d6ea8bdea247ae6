package app.actions3

import localsettings.DriverSettingsEntity

/**
 * Handles a single settings entity; nothing is returned to the caller.
 */
interface EventHandler {
    fun handle(event: DriverSettingsEntity)
}
