package session

import io.reactivex.functions.Action
import splash.SplashViewModel

/**
 * The session check: loads the driver's account from the server (a failure fails the splash chain), then starts the
 * feature toggles' load, which sets the loaded flag that the start reads before it routes a driver past the splash.
 * The toggles apply as they come (their load logs its own errors): this chain runs on the single io thread, which the
 * feature settings' request needs too, so it is not waited for.
 */
class SessionCheckAction(private val viewModel: SplashViewModel) : Action {
    override fun run() {
        // The load's own error (blockingGet would wrap a checked one, an IOException, in RuntimeException).
        viewModel.accountRepository.loadAccount().ignoreElement().blockingGet()?.let { throw it }
        viewModel.features.applyTo().subscribe()
    }
}
