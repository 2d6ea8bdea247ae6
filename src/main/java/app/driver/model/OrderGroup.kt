/*
 * Groups orders under one DatedAmount, exposing both fields directly to Java.
 */
package app.driver.model

class OrderGroup(
    @JvmField val period: DatedAmount,
    @JvmField val orders: List<Order2>
)
