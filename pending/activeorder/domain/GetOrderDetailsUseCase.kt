package activeorder.domain

import activeorder.api.entity.orderdata.Order
import io.reactivex.Single

/** The order with the given id, as the server gives it. */
interface GetOrderDetailsUseCase {

    fun execute(orderId: String): Single<Order>
}
