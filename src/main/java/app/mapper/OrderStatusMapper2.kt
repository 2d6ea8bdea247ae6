/*
 * Translates API order statuses into the app's OrderStatus2 values. Several codes (A, MV, FS and
 * RFS) all become ASSIGNED, so the mapping can't be inverted. The when has no else branch, so a
 * new API constant breaks compilation until it is mapped here.
 */
package app.mapper

import app.order3.OrderStatus2
import ru.zennomex.driver.api.v1.model.response.OrderStatus2 as ApiOrderStatus2
import oj.i_2

public class OrderStatusMapper2 : i_2<ApiOrderStatus2, OrderStatus2> {
    override fun apply(orderStatus: ApiOrderStatus2): OrderStatus2 {
        return when (orderStatus) {
            ApiOrderStatus2.A -> OrderStatus2.ASSIGNED
            ApiOrderStatus2.R -> OrderStatus2.NEW
            ApiOrderStatus2.RJ -> OrderStatus2.REJECT
            ApiOrderStatus2.MV -> OrderStatus2.ASSIGNED
            ApiOrderStatus2.RC -> OrderStatus2.READY_FOR_COLLECTION
            ApiOrderStatus2.OW -> OrderStatus2.ON_WAY
            ApiOrderStatus2.HD -> OrderStatus2.HELP_DRIVER
            ApiOrderStatus2.RHD -> OrderStatus2.REMOVE_HELP_DRIVER
            ApiOrderStatus2.AR -> OrderStatus2.ARRIVED
            ApiOrderStatus2.CP -> OrderStatus2.COMPLETED
            ApiOrderStatus2.CC -> OrderStatus2.CANCELED
            ApiOrderStatus2.FS -> OrderStatus2.ASSIGNED
            ApiOrderStatus2.RFS -> OrderStatus2.ASSIGNED
            ApiOrderStatus2.DC -> OrderStatus2.MAKE_REFUND
        }
    }
}
