/*
 * Retry callback that re-sends the stored code as manual input, hiding the error.
 */
package app.smscode

class SubmitCodeAction(
    private val viewModel: SmsCodeViewModel,
    private val code: String
) : () -> Unit {
    override fun invoke() {
        viewModel.sendCodeToServer(code, true)
    }
}
