package failures

import app.driver.profiles.ErrorActionType
import app.network.errors2.NetworkErrors
import io.reactivex.functions.Consumer
import javax.net.ssl.SSLException
import ru.zennomex.driver.R
import ru.zennomex.driver.core.network.exceptions.NetworkException
import ru.zennomex.driver.splash.SplashResult.SplashError
import ru.zennomex.driver.splash.SplashResult.SplashError.SplashErrorType
import splash.SplashViewModel

/** Logs a failed session check and shows it on the splash as the error type it falls under. */
class SplashErrorConsumer(private val viewModel: SplashViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.supportLog.reportEvent(
            R.string.support_log_splash_request_failed, sortedMapOf("message" to error.message.toString())
        )
        t11.a_2.a.e(Throwable(error))
        val type = when {
            NetworkErrors.isConnectionError(error) -> SplashErrorType.INTERNET
            error is SSLException -> SplashErrorType.SSL
            error is NetworkException && error.errorType == ErrorActionType.ERROR_TYPE_TOKEN -> SplashErrorType.TOKEN_EXPIRED
            else -> SplashErrorType.OTHER
        }
        viewModel.mutableState.value = SplashError(type)
    }
}
