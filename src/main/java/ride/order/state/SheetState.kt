/*
 * Tags each bottom-sheet change with a string key. Four classes carry data: the sheet behaviour
 * state, the slide offset, the button placement, or the initial order id with a navigator-mode
 * string. Two objects carry none. The companion sorts the keys into stateKeys for the
 * data-carrying variants and ignoredKeys for the two objects.
 */
package ride.order.state

import activeorder.events.ActiveOrderBase
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

sealed class SheetState(val key: String) : ActiveOrderBase {

    companion object {
        val ignoredKeys =
                setOf(
                        "ChangeOrderStatusBecomeVisible",
                        "SetSliderToInitialState"
                )

        val stateKeys =
                setOf(
                        "BottomSheetState",
                        "BottomSheetSlideOffset",
                        "ButtonShowType",
                        "InitiatedWithOrderIdKey"
                )
        /**
         * State keys come first, then ignored keys, six entries in all, with no key repeated
         * because the two sets are disjoint.
         */
        val allKeys = stateKeys.toList() + ignoredKeys.toList()
    }

    class SheetStateChanged(
            val state: WilhelmBottomSheetBehavior.State
    ) : SheetState("BottomSheetState")

    class SheetSlideOffsetChanged(
            val slideOffset: Float
    ) : SheetState("BottomSheetSlideOffset")

    class SheetButtonShowChanged(
            val buttonShowType: ButtonShowType
    ) : SheetState("ButtonShowType")

    class SheetOrderIdChanged(
            val orderId: String?,
            val startInNavigatorMode: String
    ) : SheetState("InitiatedWithOrderIdKey")

    object ChangeStatusVisibleState : SheetState("ChangeOrderStatusBecomeVisible")
    /**
     * Also marks itself with ActiveOrderBase.UnknownType, which ChangeStatusVisibleState does not.
     */
    object InitialSliderState : SheetState("SetSliderToInitialState"), ActiveOrderBase.UnknownType
}
