package photocheck.repository

import app.network.api.SocketMessageApi
import ru.zennomex.api.v3.model.ConfirmPushRequest
import ru.zennomex.driver.common.network.api.entity.ws.WsNotificationType
import xj.h0_2 as IgnoreElementsCompletable

/**
 * Confirms a photo check's result as a received socket message (socket_message/confirm with the result's action and
 * the check's id), as the suggests' repository confirms a photo check suggest.
 */
class ConfirmCheckResultRepositoryImpl(private val socketMessageApi: SocketMessageApi) : ConfirmCheckResultRepository {
    override fun confirm(checkId: String): lj.a_2 {
        val request = ConfirmPushRequest().actionName(WsNotificationType.PHOTO_CHECK_RESULT.actionName)
        request.setId(checkId)
        return IgnoreElementsCompletable(socketMessageApi.confirmPush(request))
    }
}
