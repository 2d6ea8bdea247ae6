package app.context

import app.statuses.StatusInfo
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModel
import ru.zennomex.driver.wilhelm.design.system.component.statusinfo.StatusInfoType
import statusinfo.StatusAction
import statusinfo.StatusColor
import statusinfo.StatusIcon
import statusinfo.StatusInfoData
import statusinfo.StatusText

/**
 * Turns a pending photo check into its status entry on the main screen, titled from the check and
 * opening the fentenor deeplink.
 */
class PhotoCheckActionInfoMapper {

    fun map(photoCheckAction: PhotoCheckActionModel): StatusInfoData {
        val statusInfo = StatusInfo.PhotoCheckActionInfo
        return StatusInfoData(
            id = statusInfo.id,
            text = StatusText.Text(photoCheckAction.title),
            icon = StatusIcon.SimpleIcon(R.drawable.wilhelm_camera),
            color = StatusColor.WarningColor,
            priority = statusInfo.priority,
            clickAction = StatusAction.OpenDeepLinkRes(R.string.status_info_fentenor_deeplink, "fentenor deeplink"),
            screen = listOf(StatusInfoType.MAIN)
        )
    }
}
