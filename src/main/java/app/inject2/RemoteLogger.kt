/*
 * Routes EventSink callbacks to static ActionLogger calls. When a params map is given, the variant
 * that takes a context is chosen; when it is null, the plain variant is used. Tracked events are
 * logged as user logs and screens as server logs. Resource and named events are logged with
 * ErrorSource.APP, and ActionLogger.defaultLevel replaces a null level.
 */
package app.inject2

import app.analytics5.EventSink
import java.util.SortedMap
import ru.zennomex.driver.domain.ErrorReport.ErrorSource
import ru.zennomex.driver.domain.LogLevel as LogLevel2

class RemoteLogger : EventSink {
    override fun trackEvent(eventId: Int, params: SortedMap<String, String>) {
        params?.let { ActionLogger.logUserContext(eventId, it) } ?: ActionLogger.logUser(eventId)
    }

    override fun trackScreen(eventId: Int, params: SortedMap<String, String>?) {
        // A null params map falls back to logging only the screen's event id.
        params?.let { ActionLogger.logServerContext(eventId, it) } ?: ActionLogger.logServer(eventId)
    }

    /**
     * Logs the plain user event, with no context map.
     */
    override fun logUserEvent(eventId: Int) {
        ActionLogger.logUser(eventId)
    }

    override fun logEvent(msg: Int, eventInfo: SortedMap<String, String>?, level: LogLevel2?) {
        eventInfo?.let {
            ActionLogger.logResourceContext(msg, it, ErrorSource.APP, level ?: ActionLogger.defaultLevel)
        } ?: ActionLogger.logResource(msg, ErrorSource.APP, level ?: ActionLogger.defaultLevel)
    }

    override fun logNamedEvent(message: String, eventInfo: SortedMap<String, String>?, level: LogLevel2?) {
        eventInfo?.let {
            ActionLogger.logMessage(message, it, ErrorSource.APP, level ?: ActionLogger.defaultLevel)
        } ?: ActionLogger.logAppMessage(message, level ?: ActionLogger.defaultLevel)
    }

    override fun reportEvent(msg: Int, eventInfo: SortedMap<String, String>) {
        // Server errors always carry a context map, since eventInfo cannot be null here.
        ActionLogger.logServerError(msg, eventInfo)
    }

    override fun setScreenName(message: String) {
        // Screen names are logged as USER-sourced messages without any context map, at the default
        // level.
        ActionLogger.logMessageNoContext(message, ErrorSource.USER, ActionLogger.defaultLevel)
    }
}
