/*
 * Log event for a closed connection; the numeric close code is stored as text (3 becomes "3") next
 * to the reason.
 */
package socketlog

import ru.zennomex.driver.R

class ConnectionClosedEvent(connectionName: String, code: Int, reason: String) : SocketLogEvent(
    messageResId = R.string.log_socket_connection_closed,
    connectionName = connectionName,
    details = sortedMapOf(
        "close_code" to code.toString(),
        "close_reason" to reason
    )
)
