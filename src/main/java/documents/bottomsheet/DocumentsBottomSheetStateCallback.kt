/*
 * Reacts to the documents sheet's state changes: it hides the keyboard when dragging starts and
 * closes the sheet when it becomes hidden right after settling. It keeps the previous state to
 * tell those cases apart.
 */
package documents.bottomsheet

import android.view.View
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior
import app.ui.hideKeyboard as hideKeyboardLater

class DocumentsBottomSheetStateCallback(
    private val fragment: DocumentsBottomSheetFragment
) : WilhelmBottomSheetBehavior.BottomSheetCallback() {

    /**
     * Holds the previous state; it starts as INITIAL.
     */
    var state: WilhelmBottomSheetBehavior.State = WilhelmBottomSheetBehavior.State.INITIAL

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // no op
    }

    override fun onStateChanged(bottomSheet: View, newState: WilhelmBottomSheetBehavior.State) {
        when (newState) {
            WilhelmBottomSheetBehavior.State.DRAGGING -> {
                fragment.view?.let { hideKeyboardLater(it) }
            }
            WilhelmBottomSheetBehavior.State.HIDDEN -> {
                // Only a HIDDEN that follows SETTLING closes the sheet; reaching HIDDEN from any
                // other state does nothing.
                when (state) {
                    WilhelmBottomSheetBehavior.State.SETTLING -> {
                        fragment.closeBottomSheet()
                    }
                    else -> { /* no op */ }
                }
            }
            else -> {
                /* no op */
            }
        }
        // Updated last, so the checks above compare against the previous state.
        state = newState
    }
}
