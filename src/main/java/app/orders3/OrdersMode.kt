package app.orders3

/**
 * Represents the different modes of orders that can be displayed in orders list.
 */
enum class OrdersMode {

    /**
     * Displays standard orders that match specific filters.
     */
    PLAIN_ORDERS,

    /**
     * Shows hot orders, see [app.order7.DorraTor2].
     */
    HOT_ORDERS
}
