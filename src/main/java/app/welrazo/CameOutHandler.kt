package app.welrazo

import app.message.CameOutMessageData
import app.message.SocketMessageEnvelope
import app.network.message.JsonMessageDeserializer
import app.store.VoteStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ride.listener.OrderEventListener
import usecase.OrderUseCase

/**
 * The app socket's came-out message (cameOut, which the router subscribes to for the active order): the client has
 * come out to the car. The active order's state records it, and the came-out notice is shown as the push's is.
 */
class CameOutHandler(
    gson: Gson,
    private val clientTrackingRepository: VoteStore,
    private val handleCameOutMessageFromServerUseCase: OrderUseCase
) : JsonMessageDeserializer(gson), OrderEventListener {

    override fun actionUpdated(message: String) {
        // An empty or unparsable message is only logged by the deserializer.
        val data = deserializeMessage<CameOutMessageData>(message, CameOutTypeToken().type) ?: return
        clientTrackingRepository.recordDown(data)
        handleCameOutMessageFromServerUseCase.execute(data.idHash)
    }

    override fun startActions() = Unit

    override fun stopActions() = Unit

    private class CameOutTypeToken : TypeToken<SocketMessageEnvelope<CameOutMessageData>>()
}
