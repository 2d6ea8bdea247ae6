/*
 * Collapses the delivery bottom sheet and then runs CollapseCardsAction. If the sheet is already
 * collapsed, the cards action runs at once. Otherwise a collapse callback is registered before the
 * state change is requested. With no behavior, nothing happens.
 */
package app.order.active

import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class CollapseBottomSheetAction(private val owner: DeliveryOrderFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val clearAction = CollapseCardsAction(owner)

        if (owner.bottomSheetBehavior?.state == WilhelmBottomSheetBehavior.State.COLLAPSED) {
            clearAction.invoke()
        } else {
            owner.bottomSheetBehavior?.addCallback(
                BottomSheetCollapseCallback(
                    clearAction,
                    owner
                )
            )
            owner.bottomSheetBehavior?.setState(WilhelmBottomSheetBehavior.State.COLLAPSED)
        }
    }

}
