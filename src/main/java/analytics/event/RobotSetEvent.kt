/*
 * Builds analytics events for the address search screen, order status requests, robot changes,
 * button models, activity start checks, geo websocket events, log deletion, screen launch, payment
 * badges and skipped selector addresses. Each constructor passes Event a fixed name and usually a
 * parameter map, and overload resolution on the argument types selects the event.
 */
package analytics.event

import analytics.Event
import android.content.Intent
import app.address.OpenMethod
import geo.websocket.WebSocketEvent
import ride.order.state.ChangeOrderStatusButtonModel
import robot.state.RobotType2 as RobotType
import robot.state.SourcedRobot
import robots.selector.RobotsSelectorState
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus

internal class RobotSetEvent : Event {

    /**
     * openMethod is stored through its analyticsValue rather than the object itself.
     */
    constructor(componentName: String, openMethod: OpenMethod) : super(
        name = "Открыт экран текстового поиска адреса",
        params = mutableMapOf("componentName" to componentName, "openMethod" to openMethod.analyticsValue)
    )

    /**
     * orderStatus.name records the enum constant's name; orderId may be null.
     */
    constructor(orderId: String?, orderStatus: OrderStatus) : super(
        name = "Отправлен запрос на смену статуса заказа",
        params = mutableMapOf("orderId" to orderId, "status" to orderStatus.name)
    )

    /**
     * previous_robot holds the RobotType object, while current_robot and source are read from the
     * SourcedRobot. The source is recorded by its name.
     */
    constructor(previousRobot: RobotType, currentRobot: SourcedRobot) : super(
        name = "Robot – Set",
        params = mutableMapOf(
            "previous_robot" to previousRobot,
            "current_robot" to currentRobot.robotType,
            "source" to currentRobot.robotChangeSource.name,
        )
    )

    constructor(newValue: ChangeOrderStatusButtonModel) : super(
        name = "Active Order Change Status Button Model Changed",
        params = mutableMapOf("newValue" to newValue.toString())
    )

    /**
     * Intent.component is null for an implicit intent, and then a null value is recorded.
     */
    constructor(intent: Intent) : super(
        name = "StartActivity – Fail Check Destination Activity",
        params = mutableMapOf("intent_component" to intent.component)
    )

    /**
     * The when has no else branch, so it compiles only while these three cases cover every
     * WebSocketEvent. Adding another subtype stops this constructor from compiling until a branch
     * is added.
     */
    constructor(event: WebSocketEvent) : super(
        name = "Geo - WebSocket",
        params = mutableMapOf(
            "event" to when (event) {
                is WebSocketEvent.Open -> "open"
                is WebSocketEvent.Close -> "close"
                is WebSocketEvent.Failure -> "failure"
            }
        )
    )

    // kind 7: main screen launch, otherwise successful log deletion
    constructor(kind: Int) : super(
        name = if (kind != 7) "Flush Logs - Delete Success" else "Запускается главный экран"
    )

    /**
     * A null payment is recorded as a null value.
     */
    constructor(payment: String?) : super(
        name = "Показан бейдж доплаты",
        params = mutableMapOf("payment" to payment)
    )

    /**
     * The parameter list has the same shape as OrderStatusEvent's Address Selected constructor, so
     * only the class chosen decides which event is recorded.
     */
    constructor(selectorState: RobotsSelectorState?) : super(
        name = "Robots Selector - Address Selection Skipped",
        params = mutableMapOf("state" to selectorState)
    )
}
