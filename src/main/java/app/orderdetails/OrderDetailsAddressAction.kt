/*
 * Forwards an address and its point type unchanged to the bottom sheet's address click listener,
 * so that listener can be passed around as a two-argument function.
 */
package app.orderdetails

import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView
import ru.zennomex.driver.wilhelm.design.system.component.AddressPointType

class OrderDetailsAddressAction(private val bottomSheet: OrderDetailsBottomSheetView) : Function2<String, AddressPointType, Unit> {

    override fun invoke(address: String, pointType: AddressPointType) {
        bottomSheet.onAddressClickListener.invoke(address, pointType)
    }
}
