package logoutreason

import app.auth.model.KeyExpirationData
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import ru.zennomex.driver.R
import splash.SplashViewModel

/** Logs, as the logout starts, the server's message that the key expired. */
class LogoutReasonHandler(
    private val viewModel: SplashViewModel,
    private val reason: KeyExpirationData
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.supportLog.logEvent(
            R.string.log_server_key_expired, sortedMapOf("server_response_error_message" to reason.message)
        )
    }
}
