/*
 * Turns sheet behavior events into calls on the fragment's Listener. Each settled state is
 * forwarded only when it differs from the last one forwarded. Peek height is lowered during show
 * or hide transitions and written again when the sheet settles. The fragment sets and clears the
 * listener, so every call allows for a null listener.
 */
package app.belrinex

import android.view.View
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior.State

internal class BelriNexSheetCallback : WilhelmBottomSheetBehavior.BottomSheetCallback() {

    var listener: Listener? = null

    /**
     * Holds the last state forwarded, so a repeat of the same state is dropped.
     */
    private var currentState: State? = null

    override fun onStateTransition(offset: Int, from: State, to: State) {
        // Showing the sheet from hidden or hiding it shifts the peek height by the offset
        val isInitialState = from == State.HIDDEN && to == State.INITIAL
        val hasAnimation = isInitialState || to == State.HIDDEN
        // Only non-positive offsets are added, so peek height only falls or stays the same: a peek
        // of 300 with an offset of -40 writes 260.
        if (listener != null && hasAnimation && offset <= 0) {
            listener?.apply { peekHeight += offset }
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: State) {
        val stateToNotify = when (newState) {
            State.EXPANDED, State.COLLAPSED, State.INITIAL, State.HIDDEN -> newState
            else -> null
        }
        if (stateToNotify != null && stateToNotify != currentState) {
            currentState = stateToNotify
            listener?.onStateChanged(stateToNotify)
        }
        when (newState) {
            // Writing peekHeight back to itself sends the behavior's current value through the
            // listener's setter.
            State.COLLAPSED, State.INITIAL -> listener?.apply { peekHeight = peekHeight }
            State.HIDDEN -> listener?.apply { peekHeight = 0 }
            else -> {}
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    interface Listener {
        fun onStateChanged(state: State)
        var peekHeight: Int
    }
}
