package usecase

import app.order4.Order

/** The order with this id, as the app last received it. */
interface GetOrderUseCase {
    fun execute(orderId: String): lj.w_2<Order>
}
