package auth

import io.reactivex.functions.Consumer

/**
 * The logout of an account switch failed (app.permission.flow.ClickDispatcher kind 8 passes kind
 * 1): the progress stops, the driver stays signed in and the error is logged.
 */
class LogoutErrorHandler(private val viewModel: PhoneAuthViewModel, val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.loadingState.value = false
        t11.a_2.a.e(error)
    }
}
