package mappers

import app.order3.OrderStage
import app.order3.OrderStatus2

/** Maps an order status to the stage the order's screens show. */
interface ButtonModelMapper {
    fun map(orderStatus: OrderStatus2): OrderStage
}
