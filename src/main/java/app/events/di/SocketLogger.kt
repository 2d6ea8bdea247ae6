/*
 * Reports web socket lifecycle steps twice: each method first makes a Timber.a call with a
 * readable message, then builds the matching socketlog event and hands it to the LogEventHandler
 * given at construction. URLs pass through toLogString before they go into either the message or
 * the event. The methods keep no state, so their order depends only on the caller. logFailure is
 * the one method whose event can be skipped.
 */
package app.events.di

import okhttp3.HttpUrl
import app.network.errors2.messageOrEmpty
import app.logging.LogEventHandler
import app.urls.toLogString
import socketlog.ConnectionClosedEvent
import socketlog.ConnectionClosingByAppEvent
import socketlog.ConnectionClosingEvent
import socketlog.ConnectionFailedEvent
import socketlog.ConnectionOpenEvent
import t11.a_2 as Timber

class SocketLogger(private val webSocketSupportLogger: LogEventHandler) {

    fun logOpen(url: HttpUrl, attempt: Int) {
        Timber.a("Log open event: ${url.toLogString()}, $attempt")
        ConnectionOpenEvent(
            url.toLogString(),
            attempt
        )
            .also { webSocketSupportLogger.handle(it) }
    }

    fun logFailure(url: HttpUrl, throwable: Throwable, shouldLog: Boolean) {
        Timber.a("Log connection failed: ${url.toLogString()} ${throwable.messageOrEmpty()}")
        // shouldLog gates only the handler event, and the Timber.a line is written either way.
        // WebSocketConnection passes true only for the first failure since the last open or
        // connect.
        if (shouldLog) {
            ConnectionFailedEvent(
                url.toLogString(),
                throwable
            )
                .also { webSocketSupportLogger.handle(it) }
        }
    }

    fun logConnectionClosing(url: HttpUrl, code: Int, reason: String) {
        Timber.a("Log closing connection: ${url.toLogString()} code: $code, reason: $reason")
        ConnectionClosingEvent(
            url.toLogString(),
            code,
            reason
        )
            .also { webSocketSupportLogger.handle(it) }
    }

    fun logConnectionClosed(url: HttpUrl, code: Int, reason: String) {
        Timber.a("Log closed connection: ${url.toLogString()} code: $code, reason: $reason")
        ConnectionClosedEvent(
            url.toLogString(),
            code,
            reason
        )
            .also { webSocketSupportLogger.handle(it) }
    }

    /**
     * The code argument goes into the event unchanged. WebSocketConnection passes its
     * failedAttempts count here.
     */
    fun logClosingByApp(url: HttpUrl, code: Int) {
        Timber.a("Log closing by app: ${url.toLogString()} $code")
        ConnectionClosingByAppEvent(
            url.toLogString(),
            code
        )
            .also { webSocketSupportLogger.handle(it) }
    }
}
