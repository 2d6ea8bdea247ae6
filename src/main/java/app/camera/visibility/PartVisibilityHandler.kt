/*
 * Turns a visibility state of some on-screen part into analytics screen events, each sent through
 * Tracker.dispatchScreen. The caller passes a SlotProvider that supplies the event for each named
 * slot, and any slot that returns null is skipped. There are three entry points: applyState,
 * applyPreviousState and applyDragState. Each one picks a set of slots for a given
 * VisibilityState, and some branches reuse another branch by calling the method again. Events go
 * out one at a time in the order the branches list them. The class keeps no state between calls.
 */
package app.camera.visibility

import analytics4.Tracker
import app.camera.visibility.PartVisibilityHandler.VisibilityState.FullyVisible
import app.camera.visibility.PartVisibilityHandler.VisibilityState.Hidden
import app.camera.visibility.PartVisibilityHandler.VisibilityState.LessThanHalfVisible
import app.camera.visibility.PartVisibilityHandler.VisibilityState.MoreThanHalfVisible
import app.camera.visibility.PartVisibilityHandler.VisibilityState.VisiblePart
import app.camera.visibility.PartVisibilityHandler.VisibilityState.VisiblePart.TOP
import app.features4.FeatureFlags

/**
 * Only router is used by the methods here; every dispatch goes through it.
 */
class PartVisibilityHandler(val router: Tracker, val features: FeatureFlags) {

    sealed class VisibilityState {
        object Hidden : VisibilityState()

        data class MoreThanHalfVisible(val visiblePart: VisiblePart) : VisibilityState()

        data class LessThanHalfVisible(val visiblePart: VisiblePart) : VisibilityState()

        object FullyVisible : VisibilityState()

        enum class VisiblePart {
            TOP,

            BOTTOM
        }
    }

    /**
     * Handles the new state: Hidden sends top, center and end, while FullyVisible sends nothing.
     */
    fun applyState(slotProvider: SlotProvider, visibilityState: VisibilityState) {
        when (visibilityState) {
            Hidden -> {
                applyTopSlot(slotProvider)
                applyCenterSlot(slotProvider)
                applyEndSlot(slotProvider)
            }

            is LessThanHalfVisible -> {
                applyCenterSlot(slotProvider)
                // Reuses the MoreThanHalfVisible branch after the center event, so
                // LessThanHalfVisible(BOTTOM) sends center, then top.
                applyState(slotProvider, MoreThanHalfVisible(visibilityState.visiblePart))
            }

            is MoreThanHalfVisible -> {
                if (visibilityState.visiblePart == TOP) {
                    applyEndSlot(slotProvider)
                } else {
                    applyTopSlot(slotProvider)
                }
            }

            FullyVisible -> {
                // No-op
            }
        }
    }

    /**
     * Handles the state being left. It mirrors applyState but uses the mid, start and bottom
     * slots.
     */
    fun applyPreviousState(slotProvider: SlotProvider, visibilityState: VisibilityState) {
        when (visibilityState) {
            Hidden -> {
                // No-op
            }

            is LessThanHalfVisible -> {
                if (visibilityState.visiblePart == TOP) {
                    applyMidSlot(slotProvider)
                } else {
                    applyStartSlot(slotProvider)
                }
            }

            is MoreThanHalfVisible -> {
                applyBottomSlot(slotProvider)
                // MoreThanHalfVisible(TOP) therefore sends bottom, then mid; with BOTTOM it sends
                // bottom, then start.
                applyPreviousState(slotProvider, LessThanHalfVisible(visibilityState.visiblePart))
            }

            // Sends mid, bottom and start in that order, which covers every slot the other
            // branches of this method use.
            FullyVisible -> {
                applyMidSlot(slotProvider)
                applyBottomSlot(slotProvider)
                applyStartSlot(slotProvider)
            }
        }
    }

    /**
     * Handles a drag from the given state. Here part, not the state, decides between the top and
     * end slots.
     */
    fun applyDragState(
        slotProvider: SlotProvider,
        visibilityState: VisibilityState,
        part: VisiblePart
    ) {
        when (visibilityState) {
            Hidden -> {
                if (part == TOP) {
                    applyTopSlot(slotProvider)
                } else {
                    applyEndSlot(slotProvider)
                }
            }
            is LessThanHalfVisible -> {
                // No-op
            }
            is MoreThanHalfVisible -> {
                applyBottomSlot(slotProvider)
            }
            FullyVisible -> {
                // Reuses the Hidden branch, so a TOP drag from FullyVisible sends top, then
                // bottom.
                applyDragState(slotProvider, Hidden, part)
                applyBottomSlot(slotProvider)
            }
        }
    }

    /**
     * Each slot helper reads its slot once and sends it only if it is non-null.
     */
    private fun applyEndSlot(slotProvider: SlotProvider) {
        slotProvider.endSlot?.let { router.dispatchScreen(it) }
    }

    fun applyStartSlot(slotProvider: SlotProvider) {
        slotProvider.startSlot?.let { router.dispatchScreen(it) }
    }

    fun applyCenterSlot(slotProvider: SlotProvider) {
        slotProvider.centerSlot?.let { router.dispatchScreen(it) }
    }

    private fun applyBottomSlot(slotProvider: SlotProvider) {
        slotProvider.bottomSlot?.let { router.dispatchScreen(it) }
    }

    private fun applyTopSlot(slotProvider: SlotProvider) {
        slotProvider.topSlot?.let { router.dispatchScreen(it) }
    }

    fun applyMidSlot(slotProvider: SlotProvider) {
        slotProvider.midSlot?.let { router.dispatchScreen(it) }
    }
}
