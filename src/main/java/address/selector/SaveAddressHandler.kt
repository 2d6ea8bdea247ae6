/*
 * Handles a save event: it logs a screen event with the launch source, then passes the address to
 * the parent fragment, but only if that parent implements AddressSelectorListener; any other
 * parent receives nothing.
 */
package address.selector

import address.selector.AddressSelectorFragment.AddressSelectorListener
import robot.analytics.ChangeAddressEvent

class SaveAddressHandler(
    private val sheet: AddressSelectorFragment,
) : (AddressSelectorView.ViewEvent) -> Unit {
    override fun invoke(event: AddressSelectorView.ViewEvent) {
        when (event) {
            is AddressSelectorView.ViewEvent.SaveAddress -> {
                sheet.analytics.dispatchScreen(ChangeAddressEvent(sheet.addressSelectorArgs.source))
                val parent = sheet.requireParentFragment()
                if (parent is AddressSelectorListener) {
                    parent.onAddressPicked(event.address)
                }
            }
        }
    }
}
