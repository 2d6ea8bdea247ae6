/*
 * Immutable pairing of a start-point address string with an integer door number.
 */
package app.order.detail

data class OrderDetailStartPointAddress(
    val address: String,
    val doorNumber: Int
)
