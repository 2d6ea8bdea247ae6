package orderoffer

import app.message.SocketMessageEnvelope
import app.network.message.JsonMessageDeserializer
import app.support.logs.SydeZaActions
import com.google.gson.Gson
import driver.session.OrderOfferManager
import pg.a_2
import ru.zennomex.driver.api.v1.entity.offer.OrderOffer

/**
 * Handles the socket's "offerOrder" message: the offer in it goes to the offer queue, which shows
 * it. A message that does not parse is logged by the deserializer and dropped.
 */
class OrderOfferMessageHandler(
    gson: Gson,
    private val orderOfferManager: OrderOfferManager
) : SydeZaActions, JsonMessageDeserializer(gson) {

    override fun actionUpdated(message: String) {
        val messageType = object : a_2<SocketMessageEnvelope<OrderOffer>>() {}.type
        val offer = deserializeMessage<OrderOffer>(message, messageType) ?: return
        orderOfferManager.addOffer(offer, "WebSocket", emptyMap())
    }

    override fun startActions() = Unit

    override fun stopActions() = Unit
}
