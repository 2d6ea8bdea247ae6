/*
 * Handles a socket message that carries a not-license-supply suggest. After parsing and mapping,
 * it subscribes to the enabled source and turns each emitted Boolean into a completable built by
 * SwitchedFunction from this action and the suggest. The work runs on a new thread, and errors are
 * wrapped and logged. At most one such subscription is held: each new message disposes the
 * previous one, and stopActions disposes the current one.
 */
package app.dispatch3

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.diagnostics2.SwitchedFunction
import app.map.visibility.ErrorWrapper
import app.network.message.JsonMessageDeserializer
import app.network5.NotLicenseSupplySuggestMapper
import app.rx.Disposable
import schedulers.SchedulerProvider
import suggest.SuggestViewModel
import suggest2.SuggestEnabledSource
import suggest2.SuggestEvent
import rx.subscribe.subscribeBy

import ru.zennomex.driver.data.suggest.api.model.websocket.WsAppNotLicenseSupplySuggest

import app.message.SocketMessageEnvelope

import logging.Logger2

class NotLicenseSupplySuggestAction(
        gson: Gson,
        private val dataMapper: NotLicenseSupplySuggestMapper,
        val suggestsRepository: SuggestViewModel,
        private val schedulerProvider: SchedulerProvider,
        private val checkNotLicenseSupplyNeedShowUseCase: SuggestEnabledSource
) : JsonMessageDeserializer(gson), SuggestEvent {

    /**
     * The subscription for the latest parsed suggest; it stays null until the first non-empty
     * message arrives.
     */
    private var disposable: Disposable? = null

    override fun startActions() = Unit

    override fun stopActions() {
        disposable?.dispose()
    }

    class NotLicenseSupplySuggestType : TypeToken<SocketMessageEnvelope<WsAppNotLicenseSupplySuggest>>()

    override fun actionUpdated(message: String) {
        /**
         * A null result from deserializing or mapping skips the subscription and only logs at
         * debug level.
         */
        val type = NotLicenseSupplySuggestType().type
        deserializeMessageAndMapToDomain(message, type, dataMapper)
            ?.let { suggest ->
                disposable?.dispose()
                // The previous chain is disposed just before this, so an older suggest stops
                // reacting to the enabled flag once a newer one arrives. The cast gives
                // SwitchedFunction the RxJava Function type that flatMapCompletable expects.
                disposable = checkNotLicenseSupplyNeedShowUseCase.observeEnabled()
                        .flatMapCompletable(SwitchedFunction(this, suggest) as io.reactivex.functions.Function<Boolean, io.reactivex.CompletableSource>)
                        .subscribeOn(schedulerProvider.newThread())
                        .subscribeBy(
                                onError = { throwable ->
                                    Logger2.e(ErrorWrapper.wrapError(throwable, "error", throwable))
                                })
            } ?: Logger2.d("Suggest not license supply socket message is empty")
    }

}
