/*
 * Lists the three groupings for order history; OrdersHistoryParams parcels the chosen one by its
 * enum name.
 */
package orders.history

enum class AggregationPeriod {
    DAYS,
    WEEKS,
    MONTHS
}
