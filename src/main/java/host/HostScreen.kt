/*
 * Describes a host screen with navigation, overlay and dialog-host members and a dismiss
 * operation.
 */
package host

import api.ApplicationSettingsSource
import app.actions3.CompletableAction
import app.actions3.EventSource

interface HostScreen {

    val navigation: ApplicationSettingsSource
    val overlay: EventSource
    val dialogHost: CompletableAction

    fun dismiss()
}
