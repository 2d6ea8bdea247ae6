/*
 * True when the OrderStatus2's isActive is false; null or any other type throws.
 */
package activeorder.ui

import app.order3.OrderStatus2 as OrderStatus

object StatusNotFinishedFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return !(p1 as OrderStatus).isActive
    }
}
