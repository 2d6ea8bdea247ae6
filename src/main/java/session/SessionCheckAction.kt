package session

import io.reactivex.functions.Action
import splash.SplashViewModel

/** The session check: loads the driver's account from the server; a failure fails the splash chain. */
class SessionCheckAction(private val viewModel: SplashViewModel) : Action {
    override fun run() {
        viewModel.accountRepository.loadAccount().blockingGet()
    }
}
