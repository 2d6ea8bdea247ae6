package session

/** What order.OrderStatusSource reads its order-flow screen from: the session's current value. */
interface SessionState {
    val value: Any?
}
