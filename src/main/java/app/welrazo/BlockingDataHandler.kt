/*
 * Turns socket messages that carry a driver status response into blocking data. The inherited
 * deserializer parses the envelope and maps it with DriverStatusMapper. A non-null result is
 * handed to the blocking data consumer.
 */
package app.welrazo

import app.driverstatus.DriverStatusMapper
import app.network.message.JsonMessageDeserializer
import blocking.BlockingData
import app.blocking4.BlockingDataConsumer as SetBlockingDataUseCase
import com.google.gson.Gson
import ru.zennomex.api.v2.model.DriverStatusResponse

class BlockingDataHandler(
    gson: Gson,
    private val dataMapper: DriverStatusMapper,
    private val setBlockingDataUseCase: SetBlockingDataUseCase
) : JsonMessageDeserializer(gson), WsActionHandler {

    override fun actionUpdated(message: String) {
        val typeToken = DriverStatusTypeToken().type
        // If deserializing or mapping yields null, the consumer is not called.
        deserializeMessageAndMapToDomain<DriverStatusResponse, BlockingData?>(
            message,
            typeToken,
            dataMapper
        )?.let(setBlockingDataUseCase::invoke)
    }

    override fun startActions() {}
    override fun stopActions() {}
}
