/*
 * Toggles the order details sheet. A collapsed sheet is expanded, and any other state, including
 * expanded, dragging or settling, is collapsed.
 */
package app.order.active

import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class ToggleBottomSheetClick(private val behavior: WilhelmBottomSheetBehavior<OrderDetailsBottomSheetView>) : Function0<Unit> {

    override fun invoke() {
        behavior.apply {
            setState(
                if (state == WilhelmBottomSheetBehavior.State.COLLAPSED) WilhelmBottomSheetBehavior.State.EXPANDED
                else WilhelmBottomSheetBehavior.State.COLLAPSED
            )
        }
    }
}
