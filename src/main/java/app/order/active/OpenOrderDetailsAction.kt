/*
 * Forwards a MapLoaded event to the active order fragment's mediator.
 */
package app.order.active

import app.delivery.ui.MapEvent

class OpenOrderDetailsAction(private val owner: ActiveOrderFragment) : () -> Unit {
    override fun invoke() {
        owner.featureMediator.onResult(MapEvent.MapLoaded)
    }
}
