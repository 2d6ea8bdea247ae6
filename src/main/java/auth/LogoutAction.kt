package auth

import io.reactivex.functions.Action

/**
 * Runs once the logout of an account switch has completed (app.permission.flow.ClickDispatcher
 * kind 8 passes kind 1): the driver is no longer signed in, so the next click signs in again.
 */
class LogoutAction(private val viewModel: PhoneAuthViewModel, val kind: Int) : Action {
    override fun run() {
        viewModel.state = AuthState.Unauthorized
    }
}
