/*
 * Log event for a failed connection; details fix source to "WebSocket" and the throwable becomes
 * cause.
 */
package socketlog

import ru.zennomex.driver.R

class ConnectionFailedEvent(connectionName: String, e: Throwable) : SocketLogEvent(
    messageResId = R.string.log_socket_connection_failed,
    connectionName = connectionName,
    details = sortedMapOf(
        "source" to "WebSocket"
    ),
    cause = e
)
