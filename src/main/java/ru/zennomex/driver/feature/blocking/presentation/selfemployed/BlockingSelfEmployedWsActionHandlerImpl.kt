/*
 * Receives self-employed blocking messages as JSON text wrapped in a SocketMessageEnvelope and
 * turns each one into dialog data for the blocking dialog events object. Parsing and mapping
 * happen in the inherited deserializeMessageAndMapToDomain, with BlockingSelfEmployedWsAppMapper
 * doing the conversion.
 */
package ru.zennomex.driver.feature.blocking.presentation.selfemployed

import com.google.gson.Gson
import app.network.message.JsonMessageDeserializer
import pg.a_2
import app.selfemployed.dialog.SelfEmployedBlockingDialogData
import app.selfemployed.dialog.BlockingDialogEvents as SelfEmployedBlockingInteractor
import app.message.SocketMessageEnvelope
import selfemployed.BlockingSelfEmployedWsActionHandler as WsActionHandler

internal class BlockingSelfEmployedWsActionHandlerImpl(
    gson: Gson,
    private val selfEmployedBlockingInteractor: SelfEmployedBlockingInteractor,
    private val blockingSelfEmployedWsAppMapper: BlockingSelfEmployedWsAppMapper
) : JsonMessageDeserializer(gson),
    WsActionHandler {
    /**
     * Start and stop do no work; only actionUpdated reacts to messages.
     */
    override fun startActions() {}

    override fun stopActions() {}

    override fun actionUpdated(message: String) {
        // The envelope type passed in is SocketMessageEnvelope of WsAppSelfEmployedBlockingEvent;
        // when the call yields null, nothing is forwarded.
        val data = deserializeMessageAndMapToDomain<
            WsAppSelfEmployedBlockingEvent,
            SelfEmployedBlockingDialogData>(
            message,
            object : a_2<SocketMessageEnvelope<WsAppSelfEmployedBlockingEvent>>() {}.type,
            blockingSelfEmployedWsAppMapper
        ) ?: return

        selfEmployedBlockingInteractor.onNewEvent(data)
    }
}
