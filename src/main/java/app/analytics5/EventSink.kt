/*
 * Declares the sink contract, in which events are identified by numeric id or by name and carry
 * string parameters in key-sorted maps, with an optional log level. The default dispatch maps a
 * ready-made Event2 onto logNamedEvent.
 */
package app.analytics5

import analytics4.Event2
import ru.zennomex.driver.domain.LogLevel as LogLevel2
import java.util.SortedMap

interface EventSink {

    /**
     * Unlike the nullable parameters elsewhere, this one defaults to an empty sorted map rather
     * than null.
     */
    fun trackEvent(
        eventId: Int,
        parameters: SortedMap<String, String> = sortedMapOf()
    )

    fun trackScreen(
        eventId: Int,
        parameters: SortedMap<String, String>? = null
    )

    fun logUserEvent(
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

    /** Logs a ready-made event under its name, its parameters as strings sorted by key (a null as ""). */
    fun dispatch(event: Event2) =
        logNamedEvent(event.name, event.parameters.mapValues { it.value?.toString().orEmpty() }.toSortedMap())
}
