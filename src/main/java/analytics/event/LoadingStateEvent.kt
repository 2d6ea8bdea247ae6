/*
 * Builds analytics events about offers, the loading state, enabled state and log sending. Each
 * constructor gives Event a fixed name and, except the Int one, a parameter map.
 */
package analytics.event

import analytics.Event
import app.order.model.ActiveOrderLoadingState
import app.order.offer.OrderOffer
import ru.zennomex.api.offers.v1.model.Offer

internal class LoadingStateEvent : Event {

    /**
     * When offer is null, orderId is null and isOfferFromDoom is false, because `null is Offer` is
     * false. orderId is taken from offer.comment.
     */
    constructor(offer: OrderOffer<*>?) : super(
        name = "Запускается предложение заказа",
        params = mutableMapOf("orderId" to offer?.comment, "isOfferFromDoom" to (offer?.payload is Offer))
    )

    constructor(newState: ActiveOrderLoadingState) : super(
        name = "Active Order Change Status Button Loading State Changed",
        params = mutableMapOf("isLoading" to newState.isLoading, "delayToOrderUpdate" to newState.delayToOrderUpdate)
    )

    /**
     * The Long overload is separate from the Int one: LoadingStateEvent(5) picks the Int
     * constructor, while LoadingStateEvent(5L) builds this repeat-period event.
     */
    constructor(flushLogInterval: Long) : super(
        name = "CurrentOffer: сменился период обновления",
        params = mutableMapOf("current_offer_repeat_period" to flushLogInterval)
    )

    constructor(isEnabled: Boolean) : super(
        name = "Active Order Change Status Button Enabled",
        params = mutableMapOf("isEnabled" to isEnabled)
    )

    // The value selects the event: 5 is the getordersbyfilter request, anything else a successful log send
    constructor(sentMessagesCount: Int) : super(
        name = when (sentMessagesCount) {
            // No params argument is passed, so both names are built with whatever Event uses when
            // params are omitted. For example, 0 or 12 give the send-success name.
            5 -> "Отправлен запрос getordersbyfilter"
            else -> "Flush Logs - Send Success"
        }
    )
}
