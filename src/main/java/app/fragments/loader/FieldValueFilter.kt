/*
 * Predicate matching request items whose field equals fieldValue exactly; a null fieldValue
 * matches only items with a null field.
 */
package app.fragments.loader

import ru.zennomex.driver.api.data.order.OrderFilterRequestItem

class FieldValueFilter(private val fieldValue: String?) : Function1<OrderFilterRequestItem, Boolean> {
    override fun invoke(orderFilterRequestItem: OrderFilterRequestItem): Boolean {
        return orderFilterRequestItem.field == fieldValue
    }
}
