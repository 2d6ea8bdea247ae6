/*
 * Expands the fragment's delivery status card when invoked, and does nothing when the card is
 * null.
 */
package app.order.active

import logging.Logger

internal class CardExpandHandler(private val fragment: DeliveryOrderFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        Logger.debug("collapsibleCardView.expand()")
        fragment.deliveryStatusCard?.expand(true)
    }
}
