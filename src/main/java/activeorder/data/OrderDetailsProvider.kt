/*
 * Returns the repository's fetchOrder Single for the order id unchanged; each call asks the
 * repository anew.
 */
package activeorder.data

import app.order4.Order
import activeorder.domain.GetOrderDetailsUseCase
import app.store.OrderApi as OrderRepository
import io.reactivex.Single

internal class OrderDetailsProvider(
    private val orderRepository: OrderRepository
) : GetOrderDetailsUseCase {

    override fun execute(orderId: String): Single<Order> = orderRepository.fetchOrder(orderId)
}
