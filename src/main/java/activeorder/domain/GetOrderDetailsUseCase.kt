package activeorder.domain

import app.order4.Order
import app.usecase.RentType2
import io.reactivex.Single

/** The order with the given id, as the server gives it: the navigator screen's order loader (RentType2) too. */
interface GetOrderDetailsUseCase : RentType2 {

    override fun execute(orderId: String): Single<Order>
}
