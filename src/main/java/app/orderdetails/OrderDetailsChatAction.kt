/*
 * Adapts the bottom sheet's target chat click listener into a plain no-argument function.
 */
package app.orderdetails

import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView

class OrderDetailsChatAction(private val bottomSheet: OrderDetailsBottomSheetView) : Function0<Unit> {

    override fun invoke() {
        bottomSheet.onTargetChatClickListener.invoke()
    }
}
