package app.actions3

import localsettings.DriverSettingsEntity
import lj.a_2

/**
 * Processes one settings entity and returns an a_2, like CompletableAction.execute.
 */
interface EventProcessor {

    fun process(event: DriverSettingsEntity): a_2
}
