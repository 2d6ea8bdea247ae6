/*
 * Builds analytics events as a name plus a parameter map, with one constructor per event, and
 * hands both to the Event2 superclass. The class has no state or methods of its own, so an event's
 * content is fixed once it is constructed.
 */
package analytics2

import analytics4.Event2
import app.orders3.OrdersListState
import ru.zennomex.api.v3.model.DriverGoesToClientConfirmation
import ru.zennomex.driver.ab.toggles.api.tests.IAmGoingAbTest

/**
 * There is no primary constructor, so every instance comes from one of the three constructors
 * below.
 */
internal class DriverAnalyticsEvent : Event2 {

    /**
     * A null state puts a null value under the "state" key rather than leaving the key out.
     */
    constructor(
        state: OrdersListState?
    ) : super(
        name = "Изменилось состояние экрана предзаказов",
        parameters = mapOf("state" to state?.name)
    )

    // type == 2: value — причина, иначе value — id оффера
    constructor(
        value: String,
        type: Int
    ) : super(
        name = if (type != 2) "Offer: получен оффер" else "Active Order Change Status Button Intro Animation Not Called",
        parameters = mapOf((if (type != 2) "offer_id" else "reason") to value)
    )

    /**
     * The response and config values go into parameters as objects; only the enabled flag is
     * converted to a string.
     */
    constructor(
        iAmGoingResponse: DriverGoesToClientConfirmation?,
        iAmGoingAbConfig: IAmGoingAbTest,
        iAmGoingAbTestEnabled: Boolean
    ) : super(
        name = "Features - iAmGoingAbTestReceived",
        parameters = mapOf(
            "response" to iAmGoingResponse,
            "iAmGoingAbTestEnabled" to iAmGoingAbTestEnabled.toString(),
            "allowableErrorMeters" to iAmGoingAbConfig.allowableErrorMeters,
            "checkTimeSleepSeconds" to iAmGoingAbConfig.checkTimeSleepSeconds,
            "checksLimit" to iAmGoingAbConfig.checksLimit,
            "logicType" to iAmGoingAbConfig.logicType
        )
    )
}
