package ru.zennomex.driver.data.db.supportLog

/**
 * A row of the `message_context` table: one key and value of a message's extras.
 */
class LogMessageContext(@JvmField var messageId: Long, @JvmField var key: String?, @JvmField var value: String?) {

    @JvmField var id: Long = 0
}
