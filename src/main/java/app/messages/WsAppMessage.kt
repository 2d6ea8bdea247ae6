/*
 * Pairs a WsNotificationType action with a string message body.
 */
package app.messages

import ru.zennomex.driver.common.network.api.entity.ws.WsNotificationType

data class WsAppMessage(
    val action: WsNotificationType,
    val message: String
)
