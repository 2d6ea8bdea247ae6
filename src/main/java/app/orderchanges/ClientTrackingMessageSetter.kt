/*
 * Stores each received tracking message, null included, on the coordinator, where
 * drive_up_to_client compares new pushes against it.
 */
package app.orderchanges

import app.message.ClientTrackingMessageData

internal class ClientTrackingMessageSetter(
    private val owner: DriverOrderChangesCoordinator
) : Function1<ClientTrackingMessageData?, Unit> {

    override fun invoke(message: ClientTrackingMessageData?) {
        owner.clientTrackingMessage = message
    }
}
