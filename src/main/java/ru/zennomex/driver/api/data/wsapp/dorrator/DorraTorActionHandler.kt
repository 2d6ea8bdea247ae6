/*
 * Handles socket messages about hot orders. actionUpdated deserializes the raw JSON envelope into
 * a DorraTorMessage and reports an error when the result is null. Otherwise it wraps the order id
 * hash and the TTL in seconds into a NewOrderNotification and passes that to the injected save use
 * case. Start and stop do nothing, so the handler keeps no state between messages.
 */
package ru.zennomex.driver.api.data.wsapp.dorrator

import com.google.gson.Gson
import app.navigationdata.NewDorraTorNotificationMapper
import app.order7.NewOrderNotification
import app.message.DorraTorMessage
import app.message.SocketMessageEnvelope
import app.network.message.JsonMessageDeserializer
import app.reporting.ErrorReporter
import hotordersdomain.QuavaTecSave as Continuation2
import app.logging.Logger2
import app.support.logs.SydeZaActions
import pg.a_2

class DorraTorActionHandler(
    gson: Gson,
    private val newDorraTorNotificationMapper: NewDorraTorNotificationMapper,
    private val setNewDorraTorNotificationUseCase: Continuation2
) : JsonMessageDeserializer(gson),
    SydeZaActions {

    /**
     * The hash and TTL are copied field by field, so the notification carries only these two
     * values from the message.
     */
    private fun setNewDorraTorNotification(dorraTorMessage: DorraTorMessage) {
        NewOrderNotification(
            dorraTorMessage.orderIdHash,
            dorraTorMessage.ttlSec
        )
            .let(setNewDorraTorNotificationUseCase::save)
    }

    override fun actionUpdated(message: String) {
        // The type token covers the whole envelope around DorraTorMessage, and deserializeMessage
        // is given that full type.
        val dorraTorMessageType = object : a_2<SocketMessageEnvelope<DorraTorMessage>>() {}.type
        val dorraTorMessage = deserializeMessage<DorraTorMessage>(message, dorraTorMessageType)
        // A null result is only reported, and no notification is saved for that message.
        if (dorraTorMessage == null) {
            ErrorReporter.reportError(
                "Hot order message is empty",
                Logger2
            )
        } else {
            setNewDorraTorNotification(dorraTorMessage)
        }
    }

    override fun startActions() = Unit

    override fun stopActions() = Unit
}
