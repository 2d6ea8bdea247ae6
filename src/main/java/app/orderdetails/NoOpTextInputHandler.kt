/*
 * Takes a text and an AddressPointType, ignores both, and keeps no state.
 */
package app.orderdetails

import ru.zennomex.driver.wilhelm.design.system.component.AddressPointType

internal object NoOpTextInputHandler : (String, AddressPointType) -> Unit {
    override fun invoke(text: String, pointType: AddressPointType) {
        // no op
    }
}
