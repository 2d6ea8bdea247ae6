package activeorder.data

import activeorder.api.entity.orderdata.Order
import activeorder.domain.GetOrderDetailsUseCase
import activeorder.repository.OrderRepository
import io.reactivex.Single

internal class OrderDetailsProvider(
    private val orderRepository: OrderRepository
) : GetOrderDetailsUseCase {

    /**
     * Fetches the order from the repository on each call; nothing is cached here.
     */
    override fun execute(orderId: String): Single<Order> = orderRepository.getOrder(orderId)
}
