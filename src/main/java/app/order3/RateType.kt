package app.order3

/**
 * Lists the rating modes, free, paid or without rating, with delivery and deferred variants.
 */
enum class RateType {
    FREE_FOR_RIDER, PAID, WITHOUT_RATE, DELIVERY_FREE_FOR_RIDER, DEFERRED_ORDER_WITHOUT_RATE
}
