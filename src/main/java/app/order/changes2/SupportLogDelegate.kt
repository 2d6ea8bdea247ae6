/*
 * Implements EventSink by forwarding every call unchanged to the sink given to the constructor.
 * Nothing is filtered, added or reordered on the way.
 */
package app.order.changes2

import app.analytics5.EventSink
import ru.zennomex.driver.domain.LogLevel
import java.util.SortedMap

class SupportLogDelegate : EventSink {

    /**
     * Public, so holders of this wrapper can also reach the wrapped sink directly.
     */
    val delegate: EventSink

    constructor(supportLog: EventSink) {
        this.delegate = supportLog
    }

    override fun trackEvent(event: Int, params: SortedMap<String, String>) {
        delegate.trackEvent(event, params)
    }

    override fun trackScreen(screenId: Int, params: SortedMap<String, String>?) {
        delegate.trackScreen(screenId, params)
    }

    override fun logUserEvent(event: Int) {
        delegate.logUserEvent(event)
    }

    /**
     * Null params and a null level are passed on as they are, so how they are handled is up to the
     * delegate.
     */
    override fun logEvent(
        event: Int,
        params: SortedMap<String, String>?,
        level: LogLevel?
    ) {
        delegate.logEvent(event, params, level)
    }

    override fun logNamedEvent(
        message: String,
        params: SortedMap<String, String>?,
        level: LogLevel?
    ) {
        delegate.logNamedEvent(message, params, level)
    }

    override fun reportEvent(event: Int, params: SortedMap<String, String>) {
        delegate.reportEvent(event, params)
    }

    override fun setScreenName(message: String) {
        delegate.setScreenName(message)
    }
}
