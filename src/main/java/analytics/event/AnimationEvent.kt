/*
 * Builds analytics events. Each secondary constructor hands the Event superclass a fixed event
 * name and a mutable map of parameters, and the argument types decide which event is built.
 * Parameter values are stored as raw objects, toString results or nulls, so how they finally
 * appear depends on how Event handles its params.
 */
package analytics.event

import analytics.Event
import kotlinx.coroutines.a_2
import ride.order.state.AnimationHandle
import ride.order.state.ChangeOrderStatusButtonModel
import ride.order.state.SheetEvent
import robots.selector.RobotsSelectorState2 as SelectorState

internal class AnimationEvent : Event {

    constructor(componentName: String) : super(
        name = "Выбран адрес на экране текстового поиска",
        params = mutableMapOf("componentName" to componentName)
    )

    /**
     * The state object itself goes into params, not its string form.
     */
    constructor(state: SelectorState) : super(
        name = "Robots Selector - On New Selector State",
        params = mutableMapOf("state" to state)
    )

    /**
     * isDefaultModel uses ==, which is equals, so any model equal to DEFAULT gives true, not only
     * the DEFAULT instance itself.
     */
    constructor(
        newValue: ChangeOrderStatusButtonModel,
    ) : super(
        name = "Active Order Change Status Button Post Model To Live Data",
        params = mutableMapOf("model" to newValue.toString(), "isDefaultModel" to (newValue == ChangeOrderStatusButtonModel.DEFAULT))
    )

    /**
     * The shouldShowQueue flag is stored under the key "shouldShow", not under the parameter's own
     * name.
     */
    constructor(isBelriNex: Boolean, isOnOrder: Boolean, shouldShowQueue: Boolean) : super(
        name = "Port Queue – Show Positions Conditions",
        params = mutableMapOf(
            "isBelriNex" to isBelriNex,
            "isOnOrder" to isOnOrder,
            "shouldShow" to shouldShowQueue,
        )
    )

    /**
     * eventTimestamp is read when the object is constructed, so it marks when the event was built.
     * animationType is passed through a_2.c before it is stored, and the four animation values are
     * copied from the handle at that moment.
     */
    constructor(
        animationType: SheetEvent,
        animation: AnimationHandle,
    ) : super(
        name = "Active Order Change Status Button Animation Started",
        params = mutableMapOf(
            "animationType" to a_2.c(animationType),
            "delay" to animation.startDelay,
            "duration" to animation.duration,
            "animation_from" to animation.startValue,
            "animation_to" to animation.endValue,
            "eventTimestamp" to System.currentTimeMillis(),
        )
    )

    /**
     * Throwable.message is nullable, so an exception with no message is recorded with a null
     * value.
     */
    constructor(qualityStatsParsingError: Exception) : super(
        name = "Не удалось распарсить качество водителя",
        params = mutableMapOf("quality_parsing_error_message" to qualityStatsParsingError.message)
    )

    /**
     * firstMessageId may be null, for example when no message id is available; the two counts are
     * stored as given.
     */
    constructor(sentMessagesCount: Int, firstMessageId: String?, flushLogSize: Int) : super(
        name = "Flush Logs - Send",
        params = mutableMapOf("totalCount" to sentMessagesCount, "firstMessageId" to firstMessageId, "chunkSize" to flushLogSize)
    )
}
