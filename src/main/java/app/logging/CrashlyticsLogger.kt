/*
 * Turns each SocketLogEvent into LogParams, carrying the optional cause and every detail entry as
 * a string, and forwards the result to EventLogger.
 */
package app.logging

import socketlog.SocketLogEvent
import app.inject2.LogParams
import driver.logging.EventLogger

class CrashlyticsLogger(
    private val eventLogger: EventLogger,
) : LogEventHandler {

    override fun handle(event: SocketLogEvent) {
        val params = LogParams()
        event.cause?.let { params.putThrowable(it) }
        event.details.forEach { (key, value) ->
            params.putString(key, value)
        }
        // The connection name goes as a one-element array next to the message resource id.
        eventLogger.sendEventBatch(
            event.messageResId,
            arrayOf(event.connectionName),
            params
        )
    }
}
