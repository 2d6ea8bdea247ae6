/*
 * Handles the pre-order start socket message. It deserializes the OrderIdData envelope, maps it
 * through the injected transform, and casts the result to DriverPreOrderStart. It then logs the
 * order id and calls reserve on the offer reserver.
 */
package ru.zennomex.driver.api.data.wsapp.preorderstart

import com.google.gson.Gson
import app.message.OrderIdData
import app.message.SocketMessageEnvelope
import app.messages.DriverPreOrderStart
import app.network.message.JsonMessageDeserializer
import function.transform.ObjectTransform
import app.offer.OfferReserver
import app.logging.Logger2
import pg.a_2

class DriverPreOrderStartActionHandlerImpl(
    gson: Gson,
    private val dataMapper: ObjectTransform,
    private val updateActiveOrderDataUseCase: OfferReserver
) : DriverPreOrderStartActionHandler, JsonMessageDeserializer(gson) {

    override fun actionUpdated(message: String) {
        val messageType = object : a_2<SocketMessageEnvelope<OrderIdData>>() {}.type
        val data = deserializeMessageAndMapToDomain<OrderIdData, Any>(
            json = message,
            messageModelType = messageType,
            mapperToDomainModel = dataMapper
        ) as DriverPreOrderStart?

        Logger2.log("Order id: ${data?.orderId}")

        // reserve runs whether or not the message yielded data, and it is given no order id from
        // it.
        updateActiveOrderDataUseCase.reserve()
    }

}
