package activeorder.api.usecase

import app.order3.OrderCancelEntity
import io.reactivex.Single

/** The order's cancel info (waiting times, tariff, motivation points), fetched by order id. */
interface GetOrderCancelInfoUseCase {
    fun execute(orderId: String): Single<OrderCancelEntity>
}
