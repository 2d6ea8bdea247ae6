/*
 * Expands the delivery status card with animation and plays the status details card's colour
 * animation, skipping absent cards.
 */
package app.order.active

internal class CollapseCardsAction(
    private val fragment: DeliveryOrderFragment
) : (() -> Unit) {
    override fun invoke() {
        fragment.deliveryStatusCard?.expand(needAnimate = true)
        fragment.orderStatusDetailsCard?.playColorAnimation()
    }
}
