/*
 * Disables the input-code button while an operation is in progress; it does nothing if the card is
 * absent.
 */
package app.order.active

class ToggleButtonEnabledAction(private val owner: DeliveryOrderFragment) : (Boolean) -> Unit {
    override fun invoke(inProgress: Boolean) {
        owner.orderStatusDetailsCard?.inputCodeButton?.isEnabled = !inProgress
    }
}
