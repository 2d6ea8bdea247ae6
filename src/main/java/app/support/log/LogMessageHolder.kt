/*
 * Pairs a log message with its contexts, which must be set before use.
 */
package app.support.log

import ru.zennomex.driver.data.db.supportLog.LogMessage
import ru.zennomex.driver.data.db.supportLog.LogMessageContext

class LogMessageHolder(val message: LogMessage) {
    lateinit var contexts: List<LogMessageContext>
}
