/*
 * Handles each completed edit of the phone field. Text beginning with '+' is treated as a full
 * international number. It is formatted for the current country and used to look up the country,
 * and the result goes back through PhoneInputTextSetter. Any other text is stored as the entered
 * auth state, turns loading off, and is sent to the view model with the mask's completeness. An
 * empty field schedules focusRunnable after 50 ms, and any text cancels it and refreshes the hint
 * visibility.
 */
package app.auth.phone

import android.text.Editable
import android.text.TextWatcher
import app.auth.phone2.PhoneInputViewModel
import auth.AuthState

class PhoneTextWatcher(private val fragment: PhoneAuthFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Any open paste menu is closed first so it never stays over changed text, even when s is
        // null.
        fragment.actionMode?.finish()
        val t: Editable = s ?: return
        t.toString()
        if (t.startsWith('+')) {
            val input = t.toString()
            val formattedPhone = fragment.phoneInputViewModel.formatPhone(input, fragment.phoneHintViewModel.getCountryIso())
            fragment.phoneHintViewModel.findCountryByPhone(input, PhoneInputTextSetter(fragment, formattedPhone))
            fragment.authAnalyticsUseCase.trackEventWithParams("FormatPhoneEvent", mapOf("formattedPhone" to formattedPhone))
            "formattedPhone = $formattedPhone"
        } else {
            // Counts as incomplete when there is no listener or no mask yet.
            val isComplete = fragment.hintsLoader?.mask?.isComplete() == true
            fragment.authViewModel.state = AuthState.Entered(t.toString())
            fragment.authViewModel.loadingState.setValue(false)
            fragment.phoneInputViewModel.handleAction(PhoneInputViewModel.PhoneInputAction.PhoneEnteredAction(t.toString(), fragment.phoneHintViewModel.getCountryIso(), isComplete))
        }
        if (t.length == 0) {
            // Only the empty case reschedules focus; the else branch removes a pending run so
            // typing within 50 ms cancels it.
            fragment.mainHandler.postDelayed(fragment.focusRunnable, 50)
        } else {
            fragment.mainHandler.removeCallbacks(fragment.focusRunnable)
            fragment.updateHintVisibility()
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }
}
