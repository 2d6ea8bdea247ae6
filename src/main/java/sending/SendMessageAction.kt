package sending

import app.runtime.dispatch.SocketClient
import io.reactivex.functions.Action
import ui.state.UiState

/**
 * Sends one pending message (EventStreamMapper's flush of the client's queue); a message that
 * went out leaves the queue, one that did not stays for the next flush.
 */
class SendMessageAction(private val client: SocketClient, private val message: UiState) : Action {

    override fun run() {
        if (client.sendMessageToSocket(message)) {
            client.pendingMessages.remove(message)
        }
    }
}
