/*
 * Computes whether the change-status button is visible for an order by folding bottom-sheet events
 * into one mutable VisibilityState. Events come from stored sheet states, from the order-state
 * check as ScrollEnabledChange, and from one ResetBottomSheet value given to xj.l0_2. Each event
 * updates part of the state, and then the button show type decides which fields give the result.
 */
package app.changestatus

import analytics.event.ErrorLogEvent
import analytics4.Tracker
import app.cache2.EventSink
import app.mappers.ResultMapper
import app.order.visibility.ButtonVisibilityChangedEvent
import app.permission.PermissionAvailability
import app.usecase.BooleanStringCheck
import app.usecase.BooleanStringQuery
import io.reactivex.functions.Function
import javax.inject.Inject
import lj.o_2
import ride.order.state.BottomSheetEvent
import ride.order.state.ButtonShowType
import ride.order.state.SheetState
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class ChangeOrderStatusButtonVisibility @Inject constructor(
    private val isCityNavigatorEnabledUseCase: PermissionAvailability,
    private val analytics: Tracker,
    private val activeOrderUiStateRepository: EventSink,
    private val visibilityByOrderStateUseCase: BooleanStringQuery
) : BooleanStringCheck {

    /**
     * Mutable flags updated by events; isDraggable stays null until a sheet state arrives, and
     * null counts as not draggable.
     */
    private class VisibilityState(
        var isShown: Boolean = false,
        var isSlideEnabled: Boolean = false,
        var isNavigatorEnabled: Boolean = false,
        var buttonType: ButtonShowType? = null,
        var isDraggable: Boolean? = null,
    )

    /**
     * Sheet states during which the in-sheet slide is disabled.
     */
    private val hiddenStates = setOf(
        WilhelmBottomSheetBehavior.State.SETTLING,
        WilhelmBottomSheetBehavior.State.DRAGGING,
    )

    override fun execute(orderId: String): o_2<Boolean> {
        val visibilityState = VisibilityState()
        // The stored sheet states as sheet events (ResultMapper.MAP_BOTTOM_SHEET_STATE).
        val sheetStates = activeOrderUiStateRepository.observe()
            .R(ResultMapper.MAP_BOTTOM_SHEET_STATE as Function<SheetState, BottomSheetEvent>)
        /**
         * Each Boolean becomes a ScrollEnabledChange, so this check alone sets isShown.
         */
        val orderStateEvents = visibilityByOrderStateUseCase.execute(orderId)
            .R { BottomSheetEvent.ScrollEnabledChange(it) }
        return o_2.U(
            sheetStates,
            orderStateEvents,
            xj.l0_2<BottomSheetEvent>(BottomSheetEvent.ResetBottomSheet)
        ).R { event ->
            when (event) {
                is BottomSheetEvent.ScrollEnabledChange -> {
                    val isShown = event.value
                    // The old isShown is compared before the assignment below, so only a real flip
                    // of isShown is tracked.
                    trackChangedVisibility(event, visibilityState.isShown, isShown)
                    visibilityState.isShown = isShown
                    if (!isShown) {
                        // Hiding clears isDraggable, so after the button is shown again the
                        // in-sheet slide stays false until a new sheet state arrives.
                        visibilityState.isDraggable = null
                    }
                }
                is BottomSheetEvent.StatusButtonsShowTypeChange -> {
                    visibilityState.buttonType = event.statusButtonsShowType
                }
                is BottomSheetEvent.NewBottomSheetState -> {
                    val state = event.newBottomSheetState
                    visibilityState.isDraggable =
                        state == WilhelmBottomSheetBehavior.State.COLLAPSED || state == WilhelmBottomSheetBehavior.State.INITIAL
                    // Uses isShown at this moment only, and a later ScrollEnabledChange does not
                    // recompute it; e.g. a SETTLING sheet gives false even while the button is
                    // shown.
                    visibilityState.isSlideEnabled =
                        visibilityState.isShown && state !in hiddenStates
                }
                BottomSheetEvent.ResetBottomSheet -> {
                    // Navigator availability is read only on ResetBottomSheet, not on later
                    // events.
                    visibilityState.isNavigatorEnabled = isCityNavigatorEnabledUseCase.isAvailable()
                }
                else -> Unit
            }
            // Example: with the in-sheet type, the button shown and a COLLAPSED sheet, the result
            // is true; the same with DRAGGING gives false; while no type has been received the
            // result is false.
            when (visibilityState.buttonType) {
                ButtonShowType.SLIDE_BUTTON_IN_BOTTOM_SHEET ->
                    visibilityState.isDraggable == true && visibilityState.isSlideEnabled
                ButtonShowType.SLIDE_BUTTON_OUTSIDE_BOTTOM_SHEET -> visibilityState.isShown
                ButtonShowType.START_NAVIGATOR_BUTTON ->
                    visibilityState.isShown && !visibilityState.isNavigatorEnabled
                null -> false
            }
        }
    }

    private fun trackChangedVisibility(bottomSheetEvent: BottomSheetEvent, lastState: Any?, newState: Any?) {
        if (lastState != newState) {
            analytics.track(ErrorLogEvent(ButtonVisibilityChangedEvent.EventParams.StateChangeEventParams(bottomSheetEvent), lastState, newState))
        }
    }
}
