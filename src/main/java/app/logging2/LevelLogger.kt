/*
 * Implements EventSink on top of a support log, with every method switching on the integer variant
 * given at construction. Variant 0 and all other values reach the same support log method with the
 * same arguments, so output does not depend on the variant and nothing is kept between calls.
 */
package app.logging2

import app.analytics5.EventSink
import java.util.SortedMap
import ru.zennomex.driver.domain.LogLevel as LogLevel2

// Every variant forwards each call unchanged to the support log.
class LevelLogger(private val supportLog: EventSink, private val variant: Int) : EventSink {
    override fun trackEvent(id: Int, params: SortedMap<String, String>) {
        // The variant is read on each call, but as a val fixed at construction the branch never
        // changes for one instance; for example variant 3 always takes else, variant 0 the first
        // arm.
        when (variant) {
            0 -> supportLog.trackEvent(id, params)
            else -> supportLog.trackEvent(id, params)
        }
    }

    override fun trackScreen(id: Int, params: SortedMap<String, String>?) {
        when (variant) {
            0 -> supportLog.trackScreen(id, params)
            else -> supportLog.trackScreen(id, params)
        }
    }

    override fun logUserEvent(id: Int) {
        when (variant) {
            0 -> supportLog.logUserEvent(id)
            else -> supportLog.logUserEvent(id)
        }
    }

    /**
     * Nullable params and level are passed as given, with no default filled in here.
     */
    override fun logEvent(id: Int, params: SortedMap<String, String>?, logTo: LogLevel2?) {
        when (variant) {
            0 -> supportLog.logEvent(id, params, logTo)
            else -> supportLog.logEvent(id, params, logTo)
        }
    }

    override fun logNamedEvent(message: String, parameters: SortedMap<String, String>?, logLevel: LogLevel2?) {
        when (variant) {
            0 -> supportLog.logNamedEvent(message, parameters, logLevel)
            else -> supportLog.logNamedEvent(message, parameters, logLevel)
        }
    }

    override fun reportEvent(id: Int, params: SortedMap<String, String>) {
        when (variant) {
            0 -> supportLog.reportEvent(id, params)
            else -> supportLog.reportEvent(id, params)
        }
    }

    override fun setScreenName(message: String) {
        when (variant) {
            0 -> supportLog.setScreenName(message)
            else -> supportLog.setScreenName(message)
        }
    }
}
