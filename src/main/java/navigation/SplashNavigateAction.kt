package navigation

import io.reactivex.functions.Action
import ru.zennomex.driver.R
import ru.zennomex.driver.splash.SplashResult
import splash.SplashViewModel

/** The session is fine: logs it and leaves the splash for the screen that opened it. */
class SplashNavigateAction(private val viewModel: SplashViewModel) : Action {
    override fun run() {
        viewModel.supportLog.logEvent(R.string.support_log_splash_request_succesfful)
        viewModel.mutableState.value = SplashResult.Cancel
    }
}
