/*
 * Takes the chosen cancel reason and dismisses the offer, handing over an action that cancels with
 * that reason.
 */
package app.orderoffer

import ru.zennomex.driver.api.v1.entity.offer.OrderCancelReason

class SelectReasonHandler(private val owner: OrderOfferFragment) :
        (@kotlin.ParameterName(name = "reason") OrderCancelReason) -> Unit {
    override fun invoke(reason: OrderCancelReason) {
        owner.dismissOffer(SelectReasonAction(owner, reason))
    }
}
