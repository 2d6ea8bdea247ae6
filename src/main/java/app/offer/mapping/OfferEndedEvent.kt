/*
 * Builds the analytics event logged when an order offer ends, recording the reason it ended and
 * whether the offer's payload is an API Offer.
 */
package app.offer.mapping

import analytics4.Event2
import app.order.offer.OrderOffer as OrderOffer2
import ru.zennomex.api.offers.v1.model.Offer
import ru.zennomex.driver.screen.order.offer.OrderOfferResult

/**
 * A null offer gives false for isOfferFromDoom, because the safe call yields null and null is not
 * an Offer.
 */
class OfferEndedEvent(
        offer: OrderOffer2<*>?,
        result: OrderOfferResult?
    ) : Event2(
        name = "Предложение заказа вскоре завершится",
        parameters = mapOf<String, Any?>(
                "reason" to when (result) {
                    OrderOfferResult.OFFER_REJECTED_MANUALLY -> "manually"
                    OrderOfferResult.OFFER_REJECTED_BY_TIMER -> "timer"
                    OrderOfferResult.OFFER_ACCEPTED          -> "accepted"
                    OrderOfferResult.ERROR                   -> "error"
                    /**
                     * A null result keeps the reason key in the map, with a null value.
                     */
                    null                                     -> null
                },
                "isOfferFromDoom" to (offer?.payload is Offer)
        )
)
