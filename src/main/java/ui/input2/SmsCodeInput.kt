/*
 * Immutable state of SMS code entry: code, validation, error, resend delay and phone.
 */
package ui.input2

data class SmsCodeInput(
    val enteredCode: String,
    val validationInProgress: Boolean,
    val errorText: String,
    val canResendAfterSeconds: Int,
    val receivePhone: String?
)
