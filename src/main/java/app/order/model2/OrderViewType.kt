/*
 * Pairs each of three order view kinds with a fixed string value.
 */
package app.order.model2

enum class OrderViewType(val value: String) {
    VACANT_ORDERS("order_viewed"),
    HOT_ORDERS("hot_order_viewed"),
    ORDER_OFFER("suggestion_viewed")
}
