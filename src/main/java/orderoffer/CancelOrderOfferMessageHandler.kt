package orderoffer

import app.message.OrderIdData
import app.message.SocketMessageEnvelope
import app.network.message.JsonMessageDeserializer
import app.support.logs.SydeZaActions
import com.google.gson.Gson
import driver.session.OrderOfferManager
import pg.a_2

/**
 * Handles the socket's cancelled-offer message: a queued offer of that order is removed, and the
 * cancel is logged with whether one was.
 */
class CancelOrderOfferMessageHandler(
    gson: Gson,
    private val orderOfferManager: OrderOfferManager
) : SydeZaActions, JsonMessageDeserializer(gson) {

    override fun actionUpdated(message: String) {
        val messageType = object : a_2<SocketMessageEnvelope<OrderIdData>>() {}.type
        val orderId = deserializeMessage<OrderIdData>(message, messageType)?.orderId ?: return
        val removed = orderOfferManager.offerQueue.removeAll { it.orderOffer.order.idHash == orderId }
        orderOfferManager.offerTracker.logOfferCanceled(orderId, removed)
    }

    override fun startActions() = Unit

    override fun stopActions() = Unit
}
