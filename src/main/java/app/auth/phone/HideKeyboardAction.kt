/*
 * Moves focus back to the phone field without raising the keyboard, and does nothing when the
 * field is absent.
 */
package app.auth.phone

import app.ui.FocusUtils

class HideKeyboardAction(private val fragment: PhoneAuthFragment) : Function1<kotlin.Unit, kotlin.Unit> {

    override fun invoke(p1: Unit) {
        fragment.phoneInputEditText?.let { FocusUtils.requestFocusWithoutKeyboard(it) }
    }
}
