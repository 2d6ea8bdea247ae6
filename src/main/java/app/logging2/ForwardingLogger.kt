/*
 * Implements EventSink by passing every call, with its arguments unchanged, straight to the
 * wrapped delegate sink. It adds no filtering, buffering or state of its own, so the handling of
 * null params or levels is whatever the delegate does.
 */
package app.logging2

import app.analytics5.EventSink
import java.util.SortedMap
import ru.zennomex.driver.domain.LogLevel as LogLevel2

class ForwardingLogger(private val delegate: EventSink) : EventSink {

    override fun trackEvent(id: Int, params: SortedMap<String, String>) {
        delegate.trackEvent(id, params)
    }

    override fun trackScreen(id: Int, params: SortedMap<String, String>?) {
        delegate.trackScreen(id, params)
    }

    override fun logUserEvent(id: Int) {
        delegate.logUserEvent(id)
    }

    override fun logEvent(id: Int, params: SortedMap<String, String>?, logTo: LogLevel2?) {
        delegate.logEvent(id, params, logTo)
    }

    override fun logNamedEvent(message: String, parameters: SortedMap<String, String>?, logLevel: LogLevel2?) {
        delegate.logNamedEvent(message, parameters, logLevel)
    }

    override fun reportEvent(id: Int, params: SortedMap<String, String>) {
        delegate.reportEvent(id, params)
    }

    override fun setScreenName(message: String) {
        delegate.setScreenName(message)
    }
}
