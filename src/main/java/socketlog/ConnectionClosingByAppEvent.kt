/*
 * Log event raised when the app closes a connection, recording the failed count as text.
 */
package socketlog

import ru.zennomex.driver.R

class ConnectionClosingByAppEvent(connectionName: String, failedCount: Int) : SocketLogEvent(
    messageResId = R.string.log_socket_connection_closing_by_app,
    connectionName = connectionName,
    details = sortedMapOf(
        "failed_count" to failedCount.toString()
    )
)
