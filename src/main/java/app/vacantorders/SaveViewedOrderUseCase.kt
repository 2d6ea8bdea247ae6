package app.vacantorders

import app.data.OrderApi
import app.order.model2.OrderViewType
import lj.a_2

/** Tells the server that the driver saw an order in a list, with its distance, fixed price and coefficient. */
class SaveViewedOrderUseCase(private val orderApi: OrderApi) {

    fun execute(
        orderId: String,
        orderListType: OrderViewType,
        distance: Int?,
        fixedPrice: String?,
        coefficient: String?
    ): a_2 = orderApi.acceptOrder(orderId, orderListType, distance, fixedPrice.orEmpty(), coefficient.orEmpty())
}
