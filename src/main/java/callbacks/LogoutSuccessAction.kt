package callbacks

import auth.PhoneAuthViewModel
import io.reactivex.functions.Action

/**
 * The logout of an account switch has completed (app.permission.flow.ClickDispatcher kind 8): as
 * the local switch does, the progress stops and the phone input opens.
 */
class LogoutSuccessAction(private val viewModel: PhoneAuthViewModel) : Action {
    override fun run() {
        viewModel.loadingState.value = false
        viewModel.navigationEvents.l(Unit)
    }
}
