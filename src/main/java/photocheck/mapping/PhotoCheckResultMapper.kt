/*
 * Maps a websocket photo check result into the domain result model, turning its status string into
 * a success or failure status.
 */
package photocheck.mapping

import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckResultModel
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckStatus
import ru.zennomex.driver.feature.photomoderationv2.api.model.websocket.WsAppPhotoCheckResult

internal class PhotoCheckResultMapper : (WsAppPhotoCheckResult) -> PhotoCheckResultModel {

    /**
     * Only the exact lowercase string success yields SUCCESS; unsuccess and any other text map to
     * FAIL.
     */
    override fun invoke(data: WsAppPhotoCheckResult): PhotoCheckResultModel =
        PhotoCheckResultModel(
            id = data.id,
            status = when (data.status) {
                "success" -> PhotoCheckStatus.SUCCESS
                "unsuccess" -> PhotoCheckStatus.FAIL
                else -> PhotoCheckStatus.FAIL
            },
            message = data.message,
            url = data.url
        )
}
