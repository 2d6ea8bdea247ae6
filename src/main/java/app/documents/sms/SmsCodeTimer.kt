/*
 * Counts down to the next allowed resend in one-second steps, writing the whole remaining seconds
 * into the fragment's smsCodeInput and pushing it to the view.
 */
package app.documents.sms

import android.os.CountDownTimer

class SmsCodeTimer(
    private val fragment: SmsCodeFragment,
    timeLeft: Long,
) : CountDownTimer(timeLeft, 1000L) {

    private fun updateRemainingSeconds(seconds: Int) {
        fragment.smsCodeInput = fragment.smsCodeInput.copy(
            canResendAfterSeconds = seconds,
        )
        fragment.smsCodeInputView.setSmsCodeInput(fragment.smsCodeInput)
    }

    override fun onFinish() = updateRemainingSeconds(0)

    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors, so 59,400 ms left shows as 59.
        updateRemainingSeconds((millisUntilFinished / 1000).toInt())
    }
}
