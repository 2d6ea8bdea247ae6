/*
 * Lists four payment methods. OrderDetails parcels them by name, so renaming a constant breaks
 * reading parcels that use the old name.
 */
package app.order4

enum class PaymentMethod2 {
    CASH,
    CARD,
    CORPORATE,
    BONUS,
}
