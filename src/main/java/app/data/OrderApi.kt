/*
 * Order contract that fetches filtered orders and ETA data as Retrofit Responses inside w_2, and
 * accepts an order, returning a_2.
 */
package app.data

import retrofit2.Response
import app.order.model2.OrderViewType
import lj.a_2
import lj.w_2
import ru.zennomex.driver.api.data.GetOrdersData
import ru.zennomex.driver.api.data.order.GetEtaToOrderData
import ru.zennomex.driver.api.data.order.OrderFilterRequestItem

interface OrderApi {
    /**
     * The filter list is passed together with two nullable Double values and a Boolean.
     */
    fun loadOrders(
        entries: List<OrderFilterRequestItem>,
        one: Double?,
        negated: Double?,
        flag: Boolean
    ): w_2<Response<GetOrdersData>>

    fun loadEtaToOrder(
        value: String?, one: Double?, negated: Double?
    ): w_2<Response<GetEtaToOrderData>>

    fun acceptOrder(
        value: String, negated: OrderViewType, counterSource: Int?, applyRanking: String, refuseId: String
    ): a_2
}
