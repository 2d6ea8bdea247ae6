/*
 * Reacts to state changes of the auth bottom sheet: it logs each new state, then updates the
 * shared view model and the sheet itself. Expanded or initial states publish a success event and
 * disable the button, while collapsed or hidden states enable it. Dragging hides the keyboard.
 * Hiding resets the auth state to Pending when the SMS-code step is present, and then closes the
 * sheet.
 */
package auth.phone.sheet

import android.view.View
import androidx.fragment.app.Fragment
import app.smscode.ui.SmsCodeBottomSheetFragment
import app.ui.FocusUtils
import auth.AuthState
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior.BottomSheetCallback
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior.State as BottomSheetState

class BottomSheetStateListener(
    val sheet: AuthPhoneAndSmsBottomSheet
) : BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: BottomSheetState) {
        sheet.authAnalyticsUseCase.trackEventWithParams(TAG, mapOf("onStateChanged" to newState))
        val viewModel = sheet.authSharedViewModel
        when (newState) {
            BottomSheetState.EXPANDED, BottomSheetState.INITIAL -> {
                viewModel.successEvents.value = Unit
                viewModel.buttonEnabled.value = false
            }

            BottomSheetState.COLLAPSED, BottomSheetState.HIDDEN -> {
                viewModel.buttonEnabled.value = true
            }

            else -> {
            }
        }
        // A second when is needed because HIDDEN has effects in both blocks: it enables the button
        // above and closes the sheet here.
        when (newState) {
            BottomSheetState.DRAGGING -> {
                sheet.view?.let { view: View ->
                    FocusUtils.hideKeyboard(
                        view
                    )
                }
            }
            BottomSheetState.HIDDEN -> {
                // The lookup uses the class name as the tag, so it finds the SMS step only if that
                // step was added with this tag.
                val smsFragment: Fragment? =
                    sheet.childFragmentManager.findFragmentByTag(SmsCodeBottomSheetFragment::class.java.name)
                if (smsFragment != null) {
                    sheet.authAnalyticsUseCase.trackEvent("processHiddenState findFragmentByTag != null")
                    sheet.authSharedViewModel.state = AuthState.Pending
                }
                sheet.closeBottomSheet()
            }
            else -> {
            }
        }
    }

    companion object {
        private const val TAG = "AuthPhoneAndSmsContainerBottomSheetV2"
    }
}
