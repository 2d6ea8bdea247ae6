package app.sheet

import android.view.View
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

/**
 * Moves a sheet through its [behavior] and tells [listeners] when it comes to rest in another
 * state, and how far it stands above its collapsed height while it moves.
 */
class SheetController(private val behavior: WilhelmBottomSheetBehavior<View>) {

    val listeners = mutableListOf<Listener>()

    /** The last state the sheet rested in; dragging and settling are not rests. */
    private var stableState: SheetState = behavior.state

    init {
        behavior.addCallback(object : WilhelmBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: SheetState) {
                if (newState == SheetState.DRAGGING || newState == SheetState.SETTLING) return
                val prevState = stableState
                stableState = newState
                // A copy, so a listener may add or remove listeners while it is told.
                listeners.toList().forEach { it.onStateChanged(prevState, newState) }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val parentHeight = (bottomSheet.parent as? View)?.height ?: return
                // Above the collapsed height the sheet moves between COLLAPSED and EXPANDED,
                // below it towards HIDDEN.
                val offsetPx = parentHeight - bottomSheet.top - behavior.peekHeight
                val to = when {
                    offsetPx < 0 -> SheetState.HIDDEN
                    stableState == SheetState.EXPANDED -> SheetState.COLLAPSED
                    else -> SheetState.EXPANDED
                }
                listeners.toList().forEach { it.onOffsetChanged(offsetPx, stableState, to) }
            }
        })
    }

    fun setState(state: SheetState) {
        behavior.setState(state)
    }

    interface Listener {

        fun onStateChanged(prevState: SheetState, newState: SheetState)

        fun onOffsetChanged(offsetPx: Int, from: SheetState, to: SheetState)
    }
}
