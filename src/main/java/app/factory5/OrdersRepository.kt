/*
 * Implements the order API on top of the order repository. Loading orders and ETAs each builds a
 * request callable, casts it to the matching Callable type and passes it to b_2 with 0. Accepting
 * an order goes through the repository call directly and keeps only whether it finished or failed.
 */
package app.factory5

import analytics4.Tracker
import retrofit2.Response
import app.data.OrderApi
import app.request.DataSourceCallable
import app.request.FetchRouteCallable
import app.request.OrderRepository
import app.order.model2.OrderViewType
import java.util.concurrent.Callable
import lj.a_2
import lj.w_2
import ru.zennomex.driver.api.data.GetOrdersData
import ru.zennomex.driver.api.data.order.GetEtaToOrderData
import ru.zennomex.driver.api.data.order.OrderFilterRequestItem
import yj.b_2

class OrdersRepository(
    private val apiOrderManager: OrderRepository,
    private val analytics: Tracker,
) : OrderApi {

    override fun loadOrders(
        orderRequestItems: List<OrderFilterRequestItem>,
        lat: Double?,
        lon: Double?,
        clientRequestSent: Boolean
    ): w_2<Response<GetOrdersData>> =
        b_2(FetchRouteCallable(apiOrderManager, analytics, orderRequestItems, lat, lon, clientRequestSent) as Callable<Response<GetOrdersData>>, 0)

    override fun loadEtaToOrder(orderHashId: String?, lat: Double?, lon: Double?): w_2<Response<GetEtaToOrderData>> =
            b_2(DataSourceCallable(apiOrderManager, orderHashId, lat, lon) as Callable<Response<GetEtaToOrderData>>, 0)

    override fun acceptOrder(orderHashId: String, desiredOrderViewType: OrderViewType, orderViewType: Int?,
                             location: String, token: String): a_2 =
            a_2.of(apiOrderManager.getOrderDetails(orderHashId, desiredOrderViewType.value, orderViewType?.toString(), location, token)
                    .ignoreElement())
}
