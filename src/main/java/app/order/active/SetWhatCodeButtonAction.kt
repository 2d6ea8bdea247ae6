/*
 * Sets whether the order status card's code button is clickable, if the card exists.
 */
package app.order.active

class SetWhatCodeButtonAction(private val owner: DeliveryOrderFragment) : (Boolean) -> Unit {
    override fun invoke(clickable: Boolean) {
        owner.orderStatusDetailsCard?.setWhatCodeButtonClickable(clickable)
    }
}
