/*
 * Keeps the SMS code screen in step with validation. Each call stores the new validation flag in
 * the owner's input state and pushes that state to the input view. When validation switches from
 * running to stopped, it also shows the keyboard on the fake code field.
 */
package app.documents.sms

import app.ui.FocusUtils
import kotlin.jvm.internal.Lambda

class SmsCodeInputStateHandler(private val owner: SmsCodeFragment) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(validationInProgress: Boolean) {
        // The old flag is read before the copy below so the change can be seen. For example, old
        // true and new false triggers the keyboard, while false to true does not.
        val isValidationInProgress = owner.smsCodeInput.validationInProgress
        owner.smsCodeInput = owner.smsCodeInput.copy(validationInProgress = validationInProgress)
        owner.smsCodeInputView.setSmsCodeInput(owner.smsCodeInput)
        // Validation has just finished: return the keyboard to the code field
        if (isValidationInProgress && !validationInProgress) {
            FocusUtils.showKeyboard(owner.smsCodeInputView.fakeCodeEditText)
        }
    }
}
