package app.usecase

import app.order4.Order
import io.reactivex.Single

/** Loads an order by its id: NavigatorViewModel's getOrderSingleUseCase. */
interface RentType2 {
    fun execute(orderId: String): Single<Order>
}
