/*
 * Handles a socket message that carries a geo-minimal suggest. It counts an analytics event,
 * deserializes the JSON envelope, maps it to a domain suggest and asks the suggest view model to
 * remove that suggest, logging any error. The start and stop hooks do nothing, so this action
 * holds no state between messages.
 */
package app.dispatch3

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.analytics3.AnalyticsEvent
import app.message.SocketMessageEnvelope
import app.network.message.JsonMessageDeserializer
import app.network5.GeoMinimalSuggestMapper
import analytics4.Tracker
import schedulers.SchedulerProvider
import suggest.SuggestViewModel
import suggest2.SuggestAction

import ru.zennomex.driver.data.suggest.api.model.websocket.WsAppGeoMinimalSuggest

import logging.Logger2

class GeoMinimalSuggestAction(
        gson: Gson,
        private val dataMapper: GeoMinimalSuggestMapper,
        private val suggestsRepository: SuggestViewModel,
        private val analytics: Tracker,
        private val schedulerProvider: SchedulerProvider
) : JsonMessageDeserializer(gson), SuggestAction {

    override fun startActions() = Unit

    override fun stopActions() = Unit

    /**
     * The TypeToken subclass keeps the generic envelope type at runtime, so Gson can build the
     * nested WsAppGeoMinimalSuggest payload.
     */
    class GeoMinimalSuggestType : TypeToken<SocketMessageEnvelope<WsAppGeoMinimalSuggest>>()

    override fun actionUpdated(message: String) {
        /**
         * This is tracked before parsing, so messages that turn out empty are counted too.
         */
        analytics.track(AnalyticsEvent(0))

        val type = GeoMinimalSuggestType().type
        /**
         * A null result from deserializing or mapping falls through to the debug log.
         */
        deserializeMessageAndMapToDomain(message, type, dataMapper)
            ?.let { suggest ->
                suggestsRepository.onSuggestRemove(suggest)
                    .observeOn(schedulerProvider.trampoline())
                    .subscribe({}, { error -> Logger2.e(error) })
            } ?: Logger2.d("Suggest geo zone socket message is empty")
    }
}
