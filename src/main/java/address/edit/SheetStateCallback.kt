/*
 * Ties the input sheet's movement to the soft keyboard and to closing the sheet. It records each
 * state in lastState after handling it, so the HIDDEN branch can tell which state came just
 * before.
 */
package address.edit

import android.view.View
import app.ui.hideKeyboardLater
import app.ui.openKeyboard
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class SheetStateCallback(private val host: InputAddressFragment) : WilhelmBottomSheetBehavior.BottomSheetCallback() {

    private var lastState: WilhelmBottomSheetBehavior.State = WilhelmBottomSheetBehavior.State.INITIAL

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: WilhelmBottomSheetBehavior.State) {
        // INITIAL and EXPANDED open the keyboard on the street field, DRAGGING hides it, and other
        // states only update lastState.
        when (newState) {
            WilhelmBottomSheetBehavior.State.HIDDEN -> {
                // Hidden right after settling means the sheet was swiped away
                if (lastState == WilhelmBottomSheetBehavior.State.SETTLING) {
                    // For example, DRAGGING, then SETTLING, then HIDDEN closes the sheet, while
                    // HIDDEN straight after EXPANDED leaves it open.
                    host.closeBottomSheet()
                }
            }
            WilhelmBottomSheetBehavior.State.INITIAL,
            WilhelmBottomSheetBehavior.State.EXPANDED -> {
                host.streetField?.openKeyboard()
            }
            WilhelmBottomSheetBehavior.State.DRAGGING -> {
                host.view?.hideKeyboardLater()
            }
            else -> Unit
        }
        // Must stay after the when, or HIDDEN would compare against itself and never close the
        // sheet.
        lastState = newState
    }
}
