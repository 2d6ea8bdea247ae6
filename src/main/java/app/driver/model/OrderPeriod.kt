package app.driver.model

/**
 * Not a data class, so instances compare by identity, not by their contents.
 */
class OrderPeriod(
    val period: Session,
    val groups: List<OrderGroup>
)
