/*
 * Declares a single callback that receives an OrderOffer of any type argument.
 */
package lifecycle.listeners

import app.order.offer.OrderOffer as OrderOffer2

public interface EventDispatcher {

    public fun dispatchEvent(event: OrderOffer2<*>)
}
