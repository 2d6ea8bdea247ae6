package app.context

import app.statuses.StatusInfo
import descriptions.ShortDescription
import descriptions.ShortDescriptionType
import ru.zennomex.driver.R
import statusinfo.StatusAction
import statusinfo.StatusColor
import statusinfo.StatusIcon
import statusinfo.StatusInfoData
import statusinfo.StatusText

/**
 * Turns the blocking label into its status entry: a warning gets the attention icon, a block the
 * ban icon; both use the warning colour and open the blocking dialog.
 */
class BlockingStatusInfoMapper {

    fun map(shortDescription: ShortDescription): StatusInfoData {
        val (statusInfo, iconRes) = when (shortDescription.type) {
            ShortDescriptionType.WARNING -> StatusInfo.WarningBlockStatusInfo to R.drawable.wilhelm_attention
            ShortDescriptionType.BLOCKED -> StatusInfo.BlockingBlockStatusInfo to R.drawable.wilhelm_ban
        }
        return StatusInfoData(
            id = statusInfo.id,
            text = StatusText.Text(shortDescription.text),
            icon = StatusIcon.SimpleIcon(iconRes),
            color = StatusColor.WarningColor,
            priority = statusInfo.priority,
            clickAction = StatusAction.OpenBlockingDialog
        )
    }
}
