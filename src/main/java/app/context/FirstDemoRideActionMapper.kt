package app.context

import app.statuses.StatusInfo
import ru.zennomex.driver.wilhelm.design.system.component.statusinfo.StatusInfoType
import statusinfo.StatusColor
import statusinfo.StatusIcon
import statusinfo.StatusInfoData
import statusinfo.StatusText

/**
 * Turns the first demo ride's message into its status entry on the main screen, with no icon and
 * no action.
 */
class FirstDemoRideActionMapper {

    fun map(message: String): StatusInfoData {
        val statusInfo = StatusInfo.FirstDemoRideStatusInfo
        return StatusInfoData(
            id = statusInfo.id,
            text = StatusText.Text(message),
            icon = StatusIcon.NoIcon,
            color = StatusColor.PositiveColor,
            priority = statusInfo.priority,
            screen = listOf(StatusInfoType.MAIN)
        )
    }
}
