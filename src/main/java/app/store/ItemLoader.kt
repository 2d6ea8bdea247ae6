/*
 * Declares loading an order taximeter by item id and paid-wait details for a wait request.
 */
package app.store

import app.order.model.OrderWaitRequestEntity as OrderWaitRequest
import app.order4.OrderTaximeter
import app.order4.PaidWaitTimeInfo
import lj.l_2
import lj.w_2

interface ItemLoader {
    fun loadItem(itemId: String) : w_2<OrderTaximeter>
    fun loadDetails(request: OrderWaitRequest): l_2<PaidWaitTimeInfo>

}
