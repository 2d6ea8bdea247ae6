/*
 * Callback that requests a new SMS code; the phone must already be set.
 */
package app.smscode

class ResendCodeAction(
    private val viewModel: SmsCodeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.resendSmsCode()
    }
}
