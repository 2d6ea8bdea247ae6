/*
 * Receives offer messages as JSON strings, sends each one to analytics as an OrderStatusEvent,
 * deserializes it and passes the result to offerSubject; currentOffer exposes that subject wrapped
 * in f0_2.
 */
package offers2

import analytics.event.OrderStatusEvent
import analytics4.Tracker
import app.message.SocketMessageEnvelope
import app.network.message.JsonMessageDeserializer
import com.google.gson.Gson
import java.util.Objects
import lj.o_2
import ru.zennomex.api.offers.v1.model.CurrentOffer
import xj.f0_2

class CurrentOfferHandler(
    gson: Gson,
    private val analytics: Tracker
) : JsonMessageDeserializer(gson), OffersSource {


    private val offerSubject = jk.a_2<CurrentOffer>()

    override val currentOffer: o_2<CurrentOffer> get() {
        Objects.requireNonNull(offerSubject)
        return f0_2(offerSubject)
    }

    override fun startActions() {
    }

    override fun stopActions() {
    }

    override fun actionUpdated(message: String) {
        val type = CurrentOfferTypeToken().type

        analytics.dispatchEvent(OrderStatusEvent(message, 2))
        // A message that fails to deserialize stops here, after its analytics event has already
        // been sent.
        val envelope = deserializeMessage<CurrentOffer>(message, type) ?: return

        offerSubject.f(envelope)
    }

    class CurrentOfferTypeToken : pg.a_2<SocketMessageEnvelope<CurrentOffer>>()

}
