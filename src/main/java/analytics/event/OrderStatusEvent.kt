/*
 * Builds analytics events for notifications, button animations and models, robot change requests,
 * log deletion errors, offers and selector state. Each constructor passes a fixed name and a
 * parameter map to Event. The (String?, Int) constructor switches both the name and the parameter
 * shape on kind.
 */
package analytics.event

import analytics.Event
import app.ui.util.UiHelpers.toErrorMap
import kotlinx.coroutines.a_2
import ride.order.state.ChangeOrderStatusButtonModel
import ride.order.state.SheetEvent
import robots.selector.RobotsSelectorState
import ru.zennomex.api.v3.model.RobotRequest

internal class OrderStatusEvent : Event {

    constructor(clientId: String, notificationId: String) : super(
        name = "Показано ин-апп уведомление",
        params = mutableMapOf("clientId" to clientId, "notificationId" to notificationId)
    )

    /**
     * As with the animation-start event, the timestamp is taken at construction and animationType
     * goes through a_2.c.
     */
    constructor(animationType: SheetEvent, success: Boolean) : super(
        name = "Active Order Change Status Button Animation Ended",
        params = mutableMapOf(
            "animationType" to a_2.c(animationType),
            "success" to success,
            "eventTimestamp" to System.currentTimeMillis(),
        )
    )

    constructor(model: ChangeOrderStatusButtonModel) : super(
        name = "Active Order Change Status Button Model Accepted",
        params = mutableMapOf("model" to model.toString())
    )

    /**
     * The enum's value property is recorded, not its constant name.
     */
    constructor(targetMode: RobotRequest.ModeEnum) : super(
        name = "Отправлен запрос на смену робота",
        params = mutableMapOf("robotTo" to targetMode.value)
    )

    /**
     * The error is converted by toErrorMap and nested under "error".
     */
    constructor(error: Throwable) : super(
        name = "Flush Logs - Delete Error",
        params = mutableMapOf("error" to error.toErrorMap())
    )

    // kind 2: offer received over websocket, 6: active order screen launch, otherwise order assignment request
    constructor(value: String?, kind: Int) : super(
        name = when (kind) {
            // For kind 2 the text itself is not recorded. Only is_message_empty is kept, so null,
            // "" or "  " give true and any non-blank text gives false.
            2 -> "CurrentOffer: получен по ws"
            6 -> "Запускается экран активного заказа"
            else -> "Отправлен запрос на назначение заказа"
        },
        params = if (kind == 2) {
            mutableMapOf<String, Any?>("is_message_empty" to value.isNullOrBlank())
        } else {
            // Kind 6 and every other non-2 kind record value under "orderId"; for example, kind 6
            // with "42" gives orderId = "42".
            mutableMapOf<String, Any?>("orderId" to value)
        }
    )

    /**
     * A null state is recorded as a null value.
     */
    constructor(robotsSelectorState: RobotsSelectorState?) : super(
        name = "Robots Selector - Address Selected",
        params = mutableMapOf("state" to robotsSelectorState)
    )
}
