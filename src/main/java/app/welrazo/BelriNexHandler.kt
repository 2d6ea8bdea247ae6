/*
 * Handles socket messages that carry a BelriNex state. After the envelope is parsed with Gson, an
 * ENTER state subscribes to the update use case and an EXIT state subscribes to the stop use case.
 * Both paths share one CompositeDisposable, and each clears it before subscribing, so the newer
 * request replaces the older one. Null data is reported, unknown states are logged as errors, and
 * parse failures are logged and rethrown.
 */
package app.welrazo

import app.callback.NullPointerReporter
import app.message.SocketMessageEnvelope
import app.support.logs.SydeZaActions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import logging.Logger2
import belrinex.usecase.StartUpdateBelriNexUseCase
import belrinex.usecase.StopUpdateBelriNexUseCase
import ru.zennomex.driver.api.data.wsapp.belrinex.BelriNexFromSocket
import ru.zennomex.driver.api.data.wsapp.belrinex.BelriNexFromWsState
import ru.zennomex.driver.common.network.api.exception.JsonParseException

class BelriNexHandler(
    private val gson: Gson,
    private val startUpdateBelriNexUseCase: StartUpdateBelriNexUseCase,
    private val stopUpdateBelriNexUseCase: StopUpdateBelriNexUseCase
) : SydeZaActions {

    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    /**
     * After startBelriNexUpdates or stopBelriNexUpdates it holds exactly one subscription, because
     * each clears it before adding its own.
     */
    private val compositeDisposable = CompositeDisposable()

    fun startBelriNexUpdates() {
        // Clearing disposes a running stop subscription, so an ENTER arriving after an EXIT
        // cancels the stop stream before updates begin.
        compositeDisposable.clear()
        // Emitted values are ignored, and errors are only logged and not rethrown.
        startUpdateBelriNexUseCase.updates
            .subscribe(
                {},
                { Logger2.appLogger.error(it) }
            )
            .addTo(compositeDisposable)
    }

    override fun actionUpdated(message: String) {
        val appLogger = Logger2.appLogger
        val data = try {
            val typeToken = BelriNexTypeToken().type
            gson.fromJson<SocketMessageEnvelope<BelriNexFromSocket>>(message, typeToken)
                .also { appLogger.logFormat("Deserialized  message [%s]", it) }
        } catch (e: Exception) {
            val exception = JsonParseException(
                "Can't parse info message from received JSON",
                e,
                message
            )
            crashlytics.log("Received JSON from server: \n$message")
            appLogger.error(exception)
            throw exception
        }.message?.data
        // A missing envelope or missing data is reported instead of thrown, and neither use case
        // runs.
        if (data == null) {
            NullPointerReporter.reportNullMessage("BelriNexFromSocket is null", appLogger)
            return
        }
        when (data.state) {
            BelriNexFromWsState.ENTER -> {
                startBelriNexUpdates()
            }
            BelriNexFromWsState.EXIT -> {
                stopBelriNexUpdates()
            }
            else -> {
                appLogger.error(IllegalStateException("Not supported port queue state: " + data.state))
            }
        }
    }

    fun stopBelriNexUpdates() {
        compositeDisposable.clear()
        stopUpdateBelriNexUseCase.status
            .subscribe(
                {},
                { Logger2.appLogger.error(it) }
            )
            .addTo(compositeDisposable)
    }

    override fun startActions() {}
    override fun stopActions() {}
}
