package formatting

import app.messages.Result
import app.network.errors2.NetworkErrors
import com.google.gson.Gson
import ru.zennomex.driver.feature.registration.torsano.model.entity.ws.GetMessagesNetworkEvent

/**
 * Turns the web socket's connection state into the registration chat's network event
 * (ChatUpdatesSource's events): connected, or failed for want of internet or on the server's side.
 */
class Formatter2(private val gson: Gson) {

    fun map(result: Result): GetMessagesNetworkEvent = when (result) {
        is Result.Success -> GetMessagesNetworkEvent.SOCKET_CONNECTED
        is Result.Idle -> GetMessagesNetworkEvent.FAILED_WITH_SERVER
        is Result.Failure -> if (NetworkErrors.isConnectionError(result.error)) {
            GetMessagesNetworkEvent.FAILED_WITH_INTERNET
        } else {
            GetMessagesNetworkEvent.FAILED_WITH_SERVER
        }
    }
}
