/*
 * A closed set of bottom-sheet events: slide offset changes, a new behavior state, scroll
 * toggling, a change in how status buttons are shown, and a reset that carries no data.
 */
package ride.order.state

import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

sealed class BottomSheetEvent {

    class SlideOffsetChange(val slideOffset: Float) : BottomSheetEvent()

    class NewBottomSheetState(val newBottomSheetState: WilhelmBottomSheetBehavior.State) :
        BottomSheetEvent()

    class ScrollEnabledChange(val value: Boolean) : BottomSheetEvent()

    class StatusButtonsShowTypeChange(val statusButtonsShowType: ButtonShowType) :
        BottomSheetEvent()

    object ResetBottomSheet : BottomSheetEvent()
}
