/*
 * Raw socket text is parsed as an envelope of InfoMessageData, and each non-null payload is passed
 * to the TripMapper's show. The start and stop hooks do nothing, so all of the work happens in
 * actionUpdated.
 */
package app.infomessage

import com.google.gson.Gson
import reflection.TypeCapture
import ru.zennomex.driver.api.data.wsapp.info_message.InfoMessageData
import t11.a_2
import app.network.message.JsonMessageDeserializer
import app.message.SocketMessageEnvelope
import infomessage.InfoMessageActionHandler
import trips.TripMapper

class InfoMessageSocketHandler(
    gson: Gson,
    private val notifyAboutInfoMessageUseCase: TripMapper
) : JsonMessageDeserializer(gson), InfoMessageActionHandler {

    /**
     * A new instance is made on each call just to read its type for deserializeMessage.
     */
    class InfoMessageTypeToken : TypeCapture<SocketMessageEnvelope<InfoMessageData>>()

    override fun startActions() {
    }

    override fun actionUpdated(message: String) {
        val data = deserializeMessage(
            message, InfoMessageTypeToken().type
        ) as InfoMessageData?
        if (data == null) {
            a_2.a.d("Info socket message is empty")
            return
        }
        notifyAboutInfoMessageUseCase.show(data)
    }

    override fun stopActions() {
    }
}
