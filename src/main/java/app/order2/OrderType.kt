package app.order2

/** What an order detail view model's orderType holds: a regular order or a hot order (0: unset). */
internal object OrderType {
    const val REGULAR = 1
    const val HOT = 2
}
