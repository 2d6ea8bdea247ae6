/*
 * Adapts the bottom sheet's target phone click listener into a plain no-argument function.
 */
package app.orderdetails

import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView

class OrderDetailsTargetPhoneAction(private val bottomSheet: OrderDetailsBottomSheetView) : Function0<Unit> {

    override fun invoke() {
        bottomSheet.onTargetPhoneClickListener.invoke()
    }
}
