package orderscreen

import app.dashboard.di2.FeatureGate
import app.diagnostics2.SwitchedFunction
import app.listeners.CombinedListener
import lj.o_2
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior
import screenmodel.ScreenEvent
import screenmodel.ScreenMode

/**
 * Folds the order screen's events into whether it is seen (SwitchedFunction kind 17), posting
 * each change to eventBus. Sheet states in ignoredSheetStates leave the expanded flag as it was.
 */
class ScreenVisibilityTracker(
    @JvmField val featureToggle: FeatureGate,
    @JvmField val eventBus: CombinedListener,
    @JvmField val ignoredSheetStates: Set<WilhelmBottomSheetBehavior.State> = setOf(
        WilhelmBottomSheetBehavior.State.DRAGGING,
        WilhelmBottomSheetBehavior.State.SETTLING
    )
) {

    /** What the events so far add up to; one per observed stream. */
    class State {
        @JvmField var isExpanded = false
        @JvmField var isVisible = false
        @JvmField var mode: ScreenMode? = null
        @JvmField var isSlideOpen = false
        @JvmField var lastVisibility: Boolean? = null
    }

    @Suppress("UNCHECKED_CAST")
    fun observeVisibility(events: o_2<ScreenEvent>): o_2<Boolean> =
        events.R(SwitchedFunction(this, State()) as oj.i_2<ScreenEvent, Boolean>)

    fun logChange(event: ScreenEvent, oldValue: Any?, newValue: Any?) {
        t11.a_2.a.a("Order screen %s: %s -> %s", event, oldValue, newValue)
    }
}
