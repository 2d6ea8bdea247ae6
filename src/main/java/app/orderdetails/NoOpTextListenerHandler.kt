/*
 * A stateless handler for a String and AddressPointType pair whose invoke does nothing.
 */
package app.orderdetails

import ru.zennomex.driver.wilhelm.design.system.component.AddressPointType

internal object NoOpTextListenerHandler : (String, AddressPointType) -> Unit {
    override fun invoke(text: String, pointType: AddressPointType) {
        // no op
    }
}
