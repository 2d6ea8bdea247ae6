/*
 * Receives a whole list of Order values in a single showOrders call.
 */
package app.list

import ru.zennomex.driver.api.v1.entity.offer.Order

interface OrdersConsumer2 {

    fun showOrders(orders: List<Order>)

}
