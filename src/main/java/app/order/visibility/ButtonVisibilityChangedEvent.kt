/*
 * Builds an analytics Event recording whether the active order's status button became visible, and
 * what triggered it. The event's params start with isVisible; the params of an EventParams
 * subclass are then added to them. StateChangeEventParams derives an after_source label from the
 * BottomSheetEvent kind and may add one detail key for that kind.
 */
package app.order.visibility

import analytics.Event
import ride.order.state.BottomSheetEvent
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class ButtonVisibilityChangedEvent(
    eventParams: EventParams,
    isVisible: Boolean
) : Event(
    name = "Active Order Change Status Button Visibility Changed",
    params = mutableMapOf<String, Any>("isVisible" to isVisible).apply { putAll(eventParams.params) }
) {

    // Holds the mutable params map, seeded with after_source, that subclasses extend.
    sealed class EventParams(source: String) {

        /**
         * Filled during the superclass constructor, so it exists before a subclass init block
         * writes to it.
         */
        val params: MutableMap<String, Any> = mutableMapOf("after_source" to source)

        /**
         * Both whens here are exhaustive over BottomSheetEvent, so a new event subtype must be
         * added to each.
         */
        class StateChangeEventParams(event: BottomSheetEvent) : EventParams(
            source = when (event) {
                is BottomSheetEvent.ScrollEnabledChange -> "ByOrderState"
                is BottomSheetEvent.NewBottomSheetState -> "ByBottomSheetState"
                is BottomSheetEvent.SlideOffsetChange -> "ByBottomSheetSlideOffset"
                BottomSheetEvent.ResetBottomSheet -> "GetCurrentState"
                is BottomSheetEvent.StatusButtonsShowTypeChange -> "ByShowingType"
            }
        ) {
            // For NewBottomSheetState with EXPANDED and isVisible true, the final event params are
            // isVisible=true, after_source="ByBottomSheetState" and bottomSheetState="EXPANDED".
            init {
                when (event) {
                    is BottomSheetEvent.ScrollEnabledChange -> params["buttonVisibleByOrderState"] =
                        event.value

                    is BottomSheetEvent.NewBottomSheetState -> params["bottomSheetState"] =
                        when (event.newBottomSheetState) {
                            // Used as an assigned expression, this when must cover every state.
                            WilhelmBottomSheetBehavior.State.HIDDEN -> "HIDDEN"
                            WilhelmBottomSheetBehavior.State.EXPANDED -> "EXPANDED"
                            WilhelmBottomSheetBehavior.State.COLLAPSED -> "COLLAPSED"
                            WilhelmBottomSheetBehavior.State.DRAGGING -> "DRAGGING"
                            WilhelmBottomSheetBehavior.State.SETTLING -> "SETTLING"
                            WilhelmBottomSheetBehavior.State.INITIAL -> "INITIAL"
                        }

                    is BottomSheetEvent.SlideOffsetChange -> Unit

                    is BottomSheetEvent.StatusButtonsShowTypeChange -> {
                        // Stores the fixed name string from toName, not the enum value itself.
                        params["showType"] = event.statusButtonsShowType.toName()
                    }

                    // SlideOffsetChange and ResetBottomSheet add nothing beyond after_source.
                    BottomSheetEvent.ResetBottomSheet -> Unit
                }
            }
        }
    }
}
