/*
 * Gson model for a server message, mapping action to a WsNotificationType, plus the confirm flag
 * and the request string.
 */
package app.config

import com.google.gson.annotations.SerializedName as b_2
import ru.zennomex.driver.common.network.api.entity.ws.WsNotificationType

internal data class ServerMessage(
    @b_2("action")
    val action: WsNotificationType,
    @b_2("confirm")
    val confirm: Boolean,
    @b_2("request")
    val request: String,
)
