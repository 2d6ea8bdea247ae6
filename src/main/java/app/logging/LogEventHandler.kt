/*
 * Single-method contract for consuming a SocketLogEvent, implemented by CrashlyticsLogger.
 */
package app.logging

import socketlog.SocketLogEvent

interface LogEventHandler {
    fun handle(event: SocketLogEvent)
}
