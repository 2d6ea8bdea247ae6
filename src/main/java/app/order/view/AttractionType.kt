/*
 * Identifies which price highlight, if any, an order row's price carries.
 */
package app.order.view

enum class AttractionType {
    AIRPORT,
    COEFFICIENT,
    BURNING_ORDER,
    HAS_CLOSE_COLLECTION_POINT
}
