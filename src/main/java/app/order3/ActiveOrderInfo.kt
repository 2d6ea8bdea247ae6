/*
 * Sealed hierarchy of active-order snapshots, each exposing order id, status and note;
 * DefaultOrderInfo and ReadyOrderInfo pass all three through unchanged.
 */
package app.order3

sealed class ActiveOrderInfo {
    abstract val orderId: String?
    abstract val orderStatus: OrderStatus2
    abstract val note: String?

    class DefaultOrderInfo(
            override val orderId: String?,
            override val orderStatus: OrderStatus2,
            override val note: String?
    ) : ActiveOrderInfo()

    /**
     * A cancelled order needs a non-null orderId and always reports a null note, whatever note
     * argument is given.
     */
    class CancelledOrderInfo(
            override val orderId: String,
            override val orderStatus: OrderStatus2,
            note: String?
    ) : ActiveOrderInfo() {
        override val note: String? = null
    }

    class ReadyOrderInfo(
            override val orderId: String?,
            override val orderStatus: OrderStatus2,
            override val note: String?
    ) : ActiveOrderInfo()
}
