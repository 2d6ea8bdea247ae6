/*
 * Converts an app-side order reject reason into the API cancel-reason model by copying its id and
 * text, as an RxJava mapping function.
 */
package app.mapper

import api.response.OrderCancelReason2 as OrderCancelReason
import app.order3.OrderRejectReason
import io.reactivex.functions.Function

class OrderRejectReasonMapper : Function<OrderRejectReason, OrderCancelReason> {
    override fun apply(orderRejectReason: OrderRejectReason): OrderCancelReason {
        return OrderCancelReason(
            mIdReason = orderRejectReason.reasonId,
            mReasonText = orderRejectReason.reasonText
        )
    }

}
