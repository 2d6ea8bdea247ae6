/*
 * Handles a socket message that carries a photo-check suggest. It parses and maps the payload,
 * then removes the suggest through the view model and, only after that completes, reports a click
 * on it. This confirms the push together with the suggest id. The work runs on a new thread,
 * errors are logged, and an empty result is logged at debug level.
 */
package app.dispatch3

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.message.SocketMessageEnvelope
import app.network.message.JsonMessageDeserializer
import app.network5.PhotoCheckSuggestMapper
import rx.subscribe.subscribeBy
import schedulers.SchedulerProvider
import suggest.SuggestViewModel
import suggest2.SuggestIntent

import ru.zennomex.driver.data.suggest.api.model.websocket.WsAppPhotoCheckSuggest

import logging.Logger2

class PhotoCheckSuggestAction(
        gson: Gson,
        private val dataMapper: PhotoCheckSuggestMapper,
        private val suggestsRepository: SuggestViewModel,
        private val schedulerProvider: SchedulerProvider
) : JsonMessageDeserializer(gson), SuggestIntent {

    override fun startActions() = Unit

    override fun stopActions() = Unit

    class PhotoCheckSuggestType : TypeToken<SocketMessageEnvelope<WsAppPhotoCheckSuggest>>()

    override fun actionUpdated(message: String) {
        val type = PhotoCheckSuggestType().type
        /**
         * With andThen, the click completable is built at once but subscribed only after the
         * removal completes. If the removal fails, the click is skipped and the error reaches
         * onError.
         */
        deserializeMessageAndMapToDomain(message, type, dataMapper)
                ?.let { suggest ->
                    suggestsRepository.onSuggestRemove(suggest)
                            .andThen(suggestsRepository.onSuggestClick(suggest))
                            .subscribeOn(schedulerProvider.newThread())
                            .subscribeBy(
                                    onError = { throwable -> Logger2.e(throwable) }
                            )
                } ?: Logger2.d("Suggest photo check socket message is empty")
    }

}
