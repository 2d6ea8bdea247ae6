/*
 * Reacts to bottom-sheet state changes for ReferralCodeFragment. Dragging hides the keyboard, and
 * EXPANDED or INITIAL shows it on the code input. A HIDDEN state that follows SETTLING closes the
 * sheet.
 */
package app.codeinput

import android.view.View
import app.ui.FocusUtils
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior.BottomSheetCallback
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior.State

internal class InputCodeBottomSheetCallback(
    private val referralCodeFragment: ReferralCodeFragment
) : BottomSheetCallback() {

    private var previousState = State.INITIAL

    override fun onStateChanged(bottomSheet: View, newState: State) {
        when (newState) {
            State.DRAGGING -> {
                referralCodeFragment.view?.also { FocusUtils.hideKeyboard(it) }
            }
            State.HIDDEN -> {
                // Because previousState is tracked, a HIDDEN state reached without SETTLING just
                // before it leaves the fragment open.
                if (previousState == State.SETTLING) {
                    referralCodeFragment.closeBottomSheet()
                }
            }
            State.EXPANDED, State.INITIAL -> {
                FocusUtils.showKeyboard(referralCodeFragment.inputCode.inputView)
            }
            else -> Unit
        }
        previousState = newState
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
