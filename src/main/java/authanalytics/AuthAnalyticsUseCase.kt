package authanalytics

import androidx.annotation.StringRes
import app.analytics5.EventSink
import ru.zennomex.driver.domain.LogLevel
import java.util.SortedMap

/**
 * The sign-in screens' support log: each step is written to the event sink at the support level,
 * named by a string resource (or a plain name), with its parameters as text.
 */
class AuthAnalyticsUseCase(private val eventSink: EventSink) {

    fun logSupportEvent(@StringRes eventId: Int) = eventSink.logEvent(eventId, null, LogLevel.SUPPORT)

    fun logSupportEventWithParams(@StringRes eventId: Int, parameters: Map<String, Any?>) =
        eventSink.logEvent(eventId, sorted(parameters), LogLevel.SUPPORT)

    fun logEvent(@StringRes eventId: Int, parameters: Map<String, Any?>) = logSupportEventWithParams(eventId, parameters)

    fun track(@StringRes eventId: Int) = logSupportEvent(eventId)

    fun trackSupportLog(@StringRes eventId: Int) = logSupportEvent(eventId)

    fun trackEvent(eventName: String, parameters: Map<String, Any?>) =
        eventSink.logNamedEvent(eventName, sorted(parameters), LogLevel.SUPPORT)

    fun trackError(message: String) = eventSink.logNamedEvent(message, null, LogLevel.ERROR)

    private fun sorted(parameters: Map<String, Any?>): SortedMap<String, String> =
        parameters.mapValuesTo(sortedMapOf()) { it.value.toString() }
}
