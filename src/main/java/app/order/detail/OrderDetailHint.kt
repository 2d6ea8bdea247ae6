/*
 * Hint text tagged primary or secondary. The subclasses are plain classes, so equality is by
 * identity.
 */
package app.order.detail

sealed class OrderDetailHint(val text: String) {
    class PrimaryHint(text: String) : OrderDetailHint(text)
    class SecondaryHint(text: String) : OrderDetailHint(text)
}
