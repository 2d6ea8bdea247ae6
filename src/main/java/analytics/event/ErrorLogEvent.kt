/*
 * Builds error and state-change analytics events. Each constructor passes a fixed name and a
 * parameter map to Event, and overload resolution on the argument types picks which event is
 * built.
 */
package analytics.event

import analytics.Event
import app.order.visibility.ButtonVisibilityChangedEvent
import app.ui.util.UiHelpers.toErrorMap
import ride.order.state.ChangeOrderStatusButtonDetails

internal class ErrorLogEvent : Event {

    constructor(qualityStatsParsingError: Exception) : super(
        name = "Не удалось распарсить статистику качества водителя",
        params = mutableMapOf("quality_statistics_parsing_error_message" to qualityStatsParsingError.message)
    )

    constructor(
        newValue: ChangeOrderStatusButtonDetails,
    ) : super(
        name = "Active Order Change Status Button Details Changed",
        params = mutableMapOf("details" to newValue.toString())
    )

    /**
     * toErrorMap turns the throwable into a map, which is nested under the single "error" key.
     */
    constructor(error: Throwable) : super(
        name = "Flush Logs - Send Error",
        params = mutableMapOf("error" to error.toErrorMap())
    )

    /**
     * putAll runs after oldValue and newValue are added, so a key named "oldValue" or "newValue"
     * in eventParams.params overwrites them. The explicit <String, Any?> type lets null values in.
     */
    constructor(
        eventParams: ButtonVisibilityChangedEvent.EventParams,
        oldValue: Any?,
        newValue: Any?,
    ) : super(
        name = "Active Order Change Status Button Visibility Source Changed",
        params = mutableMapOf<String, Any?>(
            "oldValue" to oldValue,
            "newValue" to newValue,
        ).apply { putAll(eventParams.params) }
    )

    /**
     * A null offerId is recorded as a null value.
     */
    constructor(offerId: String?) : super(
        name = "CurrentOffer: получен новый оффер",
        params = mutableMapOf("current_offer_id" to offerId)
    )
}
