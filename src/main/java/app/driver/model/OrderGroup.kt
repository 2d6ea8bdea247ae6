package app.driver.model

/**
 * Not a data class, so two groups are equal only if they are the same instance.
 */
class OrderGroup(
    val period: DatedAmount,
    val orders: List<Order2>
)
