/*
 * Cancels the current offer through the presenter with the driver's chosen reason.
 */
package app.orderoffer

import ru.zennomex.driver.api.v1.entity.offer.OrderCancelReason

class SelectReasonAction(private val owner: OrderOfferFragment, val reason: OrderCancelReason) : () -> Unit {
    override fun invoke() {
        owner.presenter.cancelOffer(reason)
    }
}
