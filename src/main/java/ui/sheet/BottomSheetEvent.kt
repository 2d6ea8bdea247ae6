/*
 * Bottom sheet state changes that are dispatched as an Action. Plain states are singleton objects,
 * and changes to a flag or margin are classes that carry the new value.
 */
package ui.sheet

import app.listeners.Action

/**
 * Событие изменения состояния на блоке
 */
sealed class BottomSheetEvent : Action {

    object Hidden : BottomSheetEvent()

    object Dragging : BottomSheetEvent()

    object Settling : BottomSheetEvent()

    object Expanded : BottomSheetEvent()

    object HalfExpanded : BottomSheetEvent()

    object Collapsed : BottomSheetEvent()

    object Shown : BottomSheetEvent()

    /**
     * A nested sealed group, so a when over SubState needs only its two objects.
     */
    sealed class SubState : BottomSheetEvent() {

        object SubStateFirst : SubState()

        object SubStateSecond : SubState()
    }

    /**
     * These are plain classes and compare by identity, unlike the data class below, so two
     * instances with the same flag are not equal.
     */
    class CollapsibleChanged(val collapsible: Boolean) : BottomSheetEvent()

    class FullyExpandedChanged(val expanded: Boolean) : BottomSheetEvent()

    data class DeliveryCollapsedIconBottomMarginChanged(
        val deliveryCollapsedIconBottomMarginRelativeToBottomSheetTopPx: Int
    ) : BottomSheetEvent()
}
