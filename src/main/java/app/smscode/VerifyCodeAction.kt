/*
 * Retry callback that re-runs token verification for the stored code as manual input.
 */
package app.smscode

class VerifyCodeAction(
    private val viewModel: SmsCodeViewModel,
    private val code: String
) : () -> Unit {
    override fun invoke() {
        viewModel.verifySmsCode(code, true)
    }
}
