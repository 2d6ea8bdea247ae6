package app.support.log

import ru.zennomex.driver.data.db.supportLog.LogMessage
import ru.zennomex.driver.data.db.supportLog.LogMessageContext

/**
 * Writes to the support log's tables; the reads are LogMessageDao's own.
 */
interface LogDao {

    /** Returns the new row's id. */
    fun insertMessage(message: LogMessage): Long

    fun insertContextSubtask(contexts: List<LogMessageContext>)
}
