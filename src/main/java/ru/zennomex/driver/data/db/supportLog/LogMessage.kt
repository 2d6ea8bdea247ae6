package ru.zennomex.driver.data.db.supportLog

/**
 * A row of the support log's `message` table. type is an ErrorReport.ErrorSource name; id is 0
 * until the row is stored, and the insert then lets SQLite assign it.
 */
class LogMessage(@JvmField var message: String?, @JvmField var type: String?) {

    @JvmField var id: Long = 0
}
