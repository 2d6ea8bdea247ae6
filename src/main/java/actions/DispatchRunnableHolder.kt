package actions

import app.runtime.dispatch.SocketClient
import io.reactivex.functions.Action

/**
 * When the socket opens (EventStreamMapper kind 0): sends again each typed message still in the
 * client's cache, that is each one whose delivery no retry count has confirmed yet.
 */
class DispatchRunnableHolder(private val client: SocketClient) : Action {

    override fun run() {
        client.messageCache.values.forEach { client.sendMessageToSocket(it) }
    }
}
