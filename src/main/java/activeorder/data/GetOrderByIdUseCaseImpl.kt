/*
 * Marks an order as viewed by calling the order API's reviewOrder with its id and returning that
 * Completable.
 */
package activeorder.data

import activeorder.domain.SetOrderViewedUseCase
import app.store.OrderApi
import io.reactivex.Completable

class GetOrderByIdUseCaseImpl(
    private val orderRepository: OrderApi
) : SetOrderViewedUseCase {

    override fun execute(orderId: String): Completable {
        return orderRepository.reviewOrder(orderId)
    }
}
