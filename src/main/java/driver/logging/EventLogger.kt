/*
 * Declares an event-logging contract that sends events by name or by numeric id, each with a
 * sorted map of string parameters, and maps a Slog to a new Slog through enrich. sendEvent and
 * sendEventById default their session argument to currentSession(), evaluated afresh on each call.
 * Omitted parameter maps come from MathUtils.newSortedMap() at each call, so no default map is
 * shared between calls.
 */
package driver.logging

import java.util.SortedMap
import ru.zennomex.api.v3.model.Slog
import ru.zennomex.driver.domain.ErrorReport
import ru.zennomex.driver.domain.LogLevel as LogLevel2
import util.MathUtils

public interface EventLogger {

    public fun currentSession(): LogLevel2

    public fun sendEvent(
        event: String,
        params: SortedMap<String, String>,
        callback: ErrorReport.ErrorSource,
        sess: LogLevel2 = currentSession()
    )

    public fun sendEventById(
        eventId: Int,
        params: SortedMap<String, String> = MathUtils.newSortedMap(),
        sess: LogLevel2 = currentSession()
    )

    public fun sendEventBatch(eventId: Int, errors: Array<String>, params: SortedMap<String, String>)

    public fun logMessage(messageId: Int, params: SortedMap<String, String> = MathUtils.newSortedMap())

    public fun enrich(slog: Slog): Slog

    public fun sendCallback(eventId: Int, message: String, callback: ErrorReport.ErrorSource)
}
