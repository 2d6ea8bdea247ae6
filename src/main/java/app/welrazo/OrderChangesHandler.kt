/*
 * Processes socket messages about order changes. The inherited deserializer parses the envelope
 * and maps it through the navigation data mapper into OrderChangesV2. For a non-null result, the
 * order change use case first runs with the order id and revision. A notification marked as coming
 * from WS_APP is then shown.
 */
package app.welrazo

import app.events.DriverNotifier as DriverNotificationManager
import app.message.OrderChangesV2Data as OrderChangesData
import app.navigationdata.NavigationDataSource as NavigationDataMapper
import app.network.message.JsonMessageDeserializer
import app.order.model.OrderChangedEvent
import com.google.gson.Gson
import activeorder.domain.NotifyOrderChangesUseCase
import orderchange.ChangeSource
import orderchange.OrderChangesV2

class OrderChangesHandler(
    gson: Gson,
    private val mapper: NavigationDataMapper,
    private val notificationManager: DriverNotificationManager,
    private val notifyOrderChangesUseCase: NotifyOrderChangesUseCase
) : JsonMessageDeserializer(gson), DriverActionHandler {

    override fun actionUpdated(message: String) {
        val typeToken = OrderChangesTypeToken().type
        deserializeMessageAndMapToDomain<OrderChangesData, OrderChangesV2?>(message, typeToken, mapper)?.let {
            notifyOrderChangesUseCase.execute(OrderChangedEvent(it.orderId, it.revision))
            notificationManager.showOrderChangedV2(it, ChangeSource.WS_APP)
        }
    }

    /**
     * Nothing needs starting or stopping, because all work happens per message in actionUpdated.
     */
    override fun startActions() {
        // no op
    }

    override fun stopActions() {
        // no op
    }
}
