package app.vacantorders

import app.data.OrderApi
import lj.w_2
import retrofit2.Response
import ru.zennomex.driver.api.data.GetOrdersData
import ru.zennomex.driver.api.data.order.OrderFilterRequestItem

/** The vacant orders that match the selected filters, around the driver's coordinates. */
class GetOrdersByFilterUseCase(private val orderApi: OrderApi) {

    fun execute(
        filterList: List<OrderFilterRequestItem>,
        latitude: Double?,
        longitude: Double?,
        isFixedRoute: Boolean
    ): w_2<Response<GetOrdersData>> = orderApi.loadOrders(filterList, latitude, longitude, isFixedRoute)
}
