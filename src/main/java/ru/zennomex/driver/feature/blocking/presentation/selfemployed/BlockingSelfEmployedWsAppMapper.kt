/*
 * Converts a self-employed blocking event into dialog data, keeping its title and description and
 * choosing the blocking reason from the event type.
 */
package ru.zennomex.driver.feature.blocking.presentation.selfemployed

import app.selfemployed.dialog.SelfEmployedBlockingDialogData
import app.selfemployed.dialog.BlockingType as SelfEmployedBlockingReason

internal class BlockingSelfEmployedWsAppMapper :
    Function1<WsAppSelfEmployedBlockingEvent, SelfEmployedBlockingDialogData> {

    override fun invoke(wsEvent: WsAppSelfEmployedBlockingEvent): SelfEmployedBlockingDialogData {
        // Only UNREGISTERED becomes NO_STATUS; any other value, including UNBOUND, becomes
        // UNBOUND.
        val type = if (wsEvent.type == BlockingSelfEmployedType.UNREGISTERED) {
            SelfEmployedBlockingReason.NO_STATUS
        } else {
            SelfEmployedBlockingReason.UNBOUND
        }

        return SelfEmployedBlockingDialogData(
            title = wsEvent.title,
            message = wsEvent.description,
            blockingType = type
        )
    }
}
