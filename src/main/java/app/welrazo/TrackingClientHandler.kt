package app.welrazo

import app.message.ClientTrackingMessageData
import app.message.SocketMessageEnvelope
import app.network.message.JsonMessageDeserializer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import orderactions.OrderIdExecutor
import ride.listener.OrderMessageListener
import tracking.SetClientTrackingMessageUseCase

/**
 * The app socket's client tracking message (trackingClient, which the router subscribes to for the active order): the
 * client shares their location. The active order's state takes each message; the drive-up notice is shown by the same
 * rule as the push's drive_up_to_client: both flags on, and not older than the last message for the same order.
 */
class TrackingClientHandler(
    gson: Gson,
    private val setClientTrackingMessageUseCase: SetClientTrackingMessageUseCase,
    private val showDriveUpToClientUseCase: OrderIdExecutor
) : JsonMessageDeserializer(gson), OrderMessageListener {

    private var lastMessage: ClientTrackingMessageData? = null

    /** The active order's id, which the router subscribes the tracking messages for. */
    override fun onMessage(s: String) {
        t11.a_2.a.a("Client tracking messages of order [%s]", s)
    }

    override fun actionUpdated(message: String) {
        val data = deserializeMessage<ClientTrackingMessageData>(message, TrackingClientTypeToken().type) ?: return
        setClientTrackingMessageUseCase.execute(data)
        val previous = lastMessage
        lastMessage = data
        if (data.isEnabled && data.isGeoStreamingEnabled &&
            !(previous != null && previous.idOrder == data.idOrder && previous.time >= data.time)) {
            showDriveUpToClientUseCase.execute(data.idOrder)
        }
    }

    override fun startActions() = Unit

    override fun stopActions() = Unit

    private class TrackingClientTypeToken : TypeToken<SocketMessageEnvelope<ClientTrackingMessageData>>()
}
