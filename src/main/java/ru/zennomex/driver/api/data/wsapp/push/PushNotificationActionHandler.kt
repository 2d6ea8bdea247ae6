package ru.zennomex.driver.api.data.wsapp.push

import com.google.gson.Gson
import app.message.PushData
import app.message.SocketMessageEnvelope
import app.network.message.JsonMessageDeserializer
import app.orderchanges.DriverOrderChangesCoordinator
import app.reporting.ErrorReporter
import app.logging.Logger2
import app.support.logs.SydeZaActions
import pg.a_2

/**
 * The socket's "pushNotification" message: its push_data is the app's own push, handled as the push service
 * handles one that comes through FCM (DriverOrderChangesCoordinator.handlePush). The socket message has no
 * FCM message id.
 */
class PushNotificationActionHandler(
    gson: Gson,
    private val pushHandlerDelegate: DriverOrderChangesCoordinator
) : JsonMessageDeserializer(gson),
    SydeZaActions {

    override fun actionUpdated(message: String) {
        val pushDataType = object : a_2<SocketMessageEnvelope<PushData>>() {}.type
        val pushData = deserializeMessage<PushData>(message, pushDataType)
        if (pushData == null) {
            ErrorReporter.reportError(
                "Push notification message is empty",
                Logger2
            )
        } else {
            pushHandlerDelegate.handlePush(null, pushData.data)
        }
    }

    override fun startActions() = Unit

    override fun stopActions() = Unit
}
