package app.analytics5

import ru.zennomex.driver.domain.LogLevel as LogLevel2
import java.util.SortedMap

/**
 * Parameters are sorted maps, so the keys always reach an implementation in key order, whatever
 * order the caller inserted them.
 */
interface EventSink {

    fun trackEvent(
        eventId: Int,
        parameters: SortedMap<String, String>
    )

    fun trackScreen(
        eventId: Int,
        parameters: SortedMap<String, String>? = null
    )

    fun cancelEvent(
        eventId: Int
    )

    fun logEvent(
        eventName: Int,
        parameters: SortedMap<String, String>? = null,
        logLevel: LogLevel2? = null
    )

    fun logNamedEvent(
        eventName: String,
        parameters: SortedMap<String, String>? = null,
        logLevel: LogLevel2? = null
    )

    fun reportEvent(
        eventId: Int,
        parameters: SortedMap<String, String>
    )

    fun setScreenName(screenName: String)
}
