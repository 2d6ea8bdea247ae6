/*
 * Log event for an opened connection, recording the failed count as text in details.
 */
package socketlog

import ru.zennomex.driver.R

class ConnectionOpenEvent(connectionName: String, failedCount: Int) : SocketLogEvent(
    messageResId = R.string.log_socket_connection_open,
    connectionName = connectionName,
    details = sortedMapOf(
        "failed_count" to failedCount.toString()
    )
)
