/*
 * Maps a websocket photo check status message into the domain action model, copying the id and
 * texts, translating the check type and keeping only positive timestamps.
 */
package photocheck.mapping

import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.CheckType
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModel
import ru.zennomex.driver.feature.photomoderationv2.impl.data.model.FenteNorType
import ru.zennomex.driver.feature.photomoderationv2.impl.data.model.WsAppPhotoCheckStatus

internal class PhotoCheckActionMapper : (WsAppPhotoCheckStatus) -> PhotoCheckActionModel {

    override fun invoke(item: WsAppPhotoCheckStatus): PhotoCheckActionModel {
        // The alert description becomes the model's alert message, and a zero or negative
        // timestamp is stored as 0, e.g. -5 becomes 0 while 1200 is kept.
        return PhotoCheckActionModel(
            id = item.id,
            alertTitle = item.alertTitle,
            title = item.title,
            alertMessage = item.alertDescription,
            type = when (item.type) {
                // Both FenteNorType values are listed without an else branch, so a new value
                // fails compilation until it is mapped here.
                FenteNorType.REGULAR -> CheckType.REGULAR
                FenteNorType.URGENT -> CheckType.URGENT
            },
            timestamp = if (item.timestamp > 0L) item.timestamp else 0L
        )
    }
}
