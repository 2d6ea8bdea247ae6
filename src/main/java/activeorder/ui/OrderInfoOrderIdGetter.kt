/*
 * Reads the status of an ActiveOrder's order and returns it untyped.
 */
package activeorder.ui

import app.order4.ActiveOrder

internal object OrderInfoOrderIdGetter : (ActiveOrder) -> Any? {

    override fun invoke(p1: ActiveOrder): Any? {
        return p1.order.status
    }

}
