package app.stats

/** Order counts shared across screens: the assigned orders list writes its size here. */
object OrdersStats {
    var assignedOrdersCount = 0
}
