/*
 * Resets the code digits to one empty entry; main thread only (setValue).
 */
package app.smscode

import sms.state.SmsCodeNumberState

class ResetItemsAction(
    private val viewModel: SmsCodeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.items.value = listOf(SmsCodeNumberState("", true))
    }
}
