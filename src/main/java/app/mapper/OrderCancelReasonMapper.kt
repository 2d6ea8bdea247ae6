/*
 * Converts an API cancel reason into an OrderRejectReason, turning a null id or a null text into
 * an empty string so that neither field is null.
 */
package app.mapper

import app.order3.OrderRejectReason
import oj.i_2

class OrderCancelReasonMapper : i_2<api.response.OrderCancelReason2, OrderRejectReason> {
    override fun apply(orderCancelReason: api.response.OrderCancelReason2): OrderRejectReason {
        return OrderRejectReason(
                reasonId = orderCancelReason.mIdReason ?: "",
                reasonText = orderCancelReason.mReasonText ?: ""
        )
    }
}
