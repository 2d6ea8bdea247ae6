/*
 * Implements EventSink by forwarding each overridden call, with unchanged arguments, to the
 * wrapped supportLog. It adds two helpers on top: an order-event tracker and a short log call for
 * named messages. Since every path ends in supportLog, swapping that sink changes where all of
 * these events go.
 */
package support

import app.analytics5.EventSink
import java.util.SortedMap
import ru.zennomex.driver.domain.LogLevel as LogLevel2

class SupportLogDecorator constructor(val supportLog: EventSink) : EventSink {

    /**
     * Wraps the order id in a one-entry sorted map before tracking it. For example, orderId "42"
     * with eventId 5 tracks event 5 with {order_id=42}.
     */
    fun logOrderEvent(eventId: Int, orderId: String) {
        supportLog.trackEvent(eventId, sortedMapOf(Pair("order_id", orderId)))
    }

    /** A message already written out goes to the support log by its text, with its parameters. */
    fun log(message: String, params: SortedMap<String, String>) = supportLog.logNamedEvent(message, params)

    override fun reportEvent(eventId: Int, info: SortedMap<String, String>) {
        supportLog.reportEvent(eventId, info)
    }

    override fun logNamedEvent(
            message: String,
            params: SortedMap<String, String>?,
            level: LogLevel2?
    ) {
        supportLog.logNamedEvent(message, params, level)
    }

    override fun logEvent(eventId: Int, params: SortedMap<String, String>?, level: LogLevel2?) {
        supportLog.logEvent(eventId, params, level)
    }

    override fun logUserEvent(eventId: Int) {
        supportLog.logUserEvent(eventId)
    }

    override fun trackEvent(eventId: Int, params: SortedMap<String, String>) {
        supportLog.trackEvent(eventId, params)
    }

    override fun trackScreen(screenId: Int, params: SortedMap<String, String>?) {
        supportLog.trackScreen(screenId, params)
    }

    override fun setScreenName(message: String) {
        supportLog.setScreenName(message)
    }
}
