package session

import io.reactivex.functions.Action
import splash.SplashViewModel

/** The session check: loads the driver's account from the server; a failure fails the splash chain. */
class SessionCheckAction(private val viewModel: SplashViewModel) : Action {
    override fun run() {
        // The load's own error (blockingGet would wrap a checked one, an IOException, in RuntimeException).
        viewModel.accountRepository.loadAccount().ignoreElement().blockingGet()?.let { throw it }
    }
}
