/*
 * Callback that clears the SMS-code error; invoke it on the main thread.
 */
package app.smscode

class HideErrorFunction(
    private val viewModel: SmsCodeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.hideError()
    }
}
