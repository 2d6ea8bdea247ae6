/*
 * Declares observing an order's route, wrapped in Optional, and linking an item to a service.
 */
package app.store

import app.common.Optional
import app.order.model.Route as Route2
import lj.a_2
import lj.w_2

interface LinkRepository {

    fun observeLink(orderId: String): w_2<Optional<Route2>>
    fun linkItem(itemId: String, serviceId: String): a_2
}
