/*
 * Log event for a closing connection; the code and reason go into details under closing_ keys.
 */
package socketlog

import ru.zennomex.driver.R

class ConnectionClosingEvent(connectionName: String, code: Int, reason: String) : SocketLogEvent(
    messageResId = R.string.log_socket_connection_closing,
    connectionName = connectionName,
    details = sortedMapOf(
        "closing_code" to code.toString(),
        "closing_reason" to reason
    )
)
