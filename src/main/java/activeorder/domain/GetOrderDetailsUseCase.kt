package activeorder.domain

import app.order4.Order
import io.reactivex.Single

/** The order with the given id, as the server gives it. */
interface GetOrderDetailsUseCase {

    fun execute(orderId: String): Single<Order>
}
