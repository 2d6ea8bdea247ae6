/*
 * Parses a socket message carrying ActionLinkData, maps it to an ActionBanner and sends that
 * through the injected Requester, logging success or reporting failure. Parsing is done by the
 * JsonMessageDeserializer base, which receives the Gson instance.
 */
package ru.zennomex.driver.api.data.wsapp.car.reclassification

import app.banner.ActionBanner
import com.google.gson.Gson
import app.contract.Requester
import logging.AppLogger
import app.mapping.ResultMapper
import app.message.ActionLinkData
import app.message.SocketMessageEnvelope
import app.network.message.JsonMessageDeserializer
import pg.a_2

internal class DriverCarReclassificationActionHandlerImpl(
    gson: Gson,
    private val dataMapper: ResultMapper,
    private val updateCarReclassificationUseCase: Requester
) : JsonMessageDeserializer(gson), DriverCarReclassificationActionHandler {

    override fun actionUpdated(message: String) {
        val type = object : a_2<SocketMessageEnvelope<ActionLinkData>>() {}.type
        // When parsing or mapping yields null, no request is sent.
        deserializeMessageAndMapToDomain<ActionLinkData, ActionBanner>(message, type, dataMapper)?.let {
            // Each parsed message starts its own request; a failure is wrapped in an Exception and
            // reported, not rethrown, so this method returns normally.
            updateCarReclassificationUseCase.request(it)
                .subscribe(
                    { logUpdateSuccess() },
                    { e -> AppLogger.reportError(Exception(e), "CarReclassification update failed") }
                )
        }
    }

    companion object {
        /** Logs a sent update's success (app.actions.ActionRunnable's kind 0 runs it too). */
        @JvmStatic
        fun logUpdateSuccess() = AppLogger.log("CarReclassification updated")
    }
}
