package chatupdates

import app.messages.WsAppMessage
import io.reactivex.functions.Predicate
import ru.zennomex.driver.common.network.api.entity.ws.WsNotificationType

/**
 * Lets through only the socket's registration chat updates (notifyRegChatUpdated), the messages
 * ChatUpdatesSource subscribes to with TorsaNoUpdatedSubscribeAction (camera.CallbackDispatcher 13).
 */
object ChatUpdateMapper : Predicate<WsAppMessage> {

    override fun test(message: WsAppMessage): Boolean =
        message.action == WsNotificationType.REGISTRATION_CHAT_UPDATED
}
