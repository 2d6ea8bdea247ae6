/*
 * Forwards an address click, with its point type, to the listener the view holds when invoke is
 * called, not the one it held at construction.
 */
package app.orderdetails

import ru.zennomex.driver.wilhelm.design.system.component.AddressPointType
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView

class AddressClickHandler(
    val view: OrderDetailsBottomSheetView
) : (String, AddressPointType) -> Unit {

    override fun invoke(address: String, addressPointType: AddressPointType) {
        view.onAddressClickListener.invoke(address, addressPointType)
    }
}
