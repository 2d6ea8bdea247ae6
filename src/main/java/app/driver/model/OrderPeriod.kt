/*
 * Pairs a Session with its order groups, exposing both fields as Java fields.
 */
package app.driver.model

class OrderPeriod(
    @JvmField val period: Session,
    @JvmField val groups: List<OrderGroup>
)
