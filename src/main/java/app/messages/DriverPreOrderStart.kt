/*
 * Carries an optional order id, which is null unless given.
 */
package app.messages

data class DriverPreOrderStart(
    val orderId: String? = null
)
