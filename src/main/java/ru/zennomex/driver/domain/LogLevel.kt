/*
 * Log levels ranked by intValue, from ALL(1) to ANALYTICS(100).
 */
package ru.zennomex.driver.domain

enum class LogLevel(val intValue: Int) {
    ALL(1),
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    ASSERT(7),
    SUPPORT(8),
    ANALYTICS(100);

    /**
     * For example, WARN(5) enables ERROR(6) and WARN, but not INFO(4).
     */
    fun isEnabledFor(level: LogLevel) = intValue <= level.intValue

    companion object {
        /**
         * Throws NoSuchElementException for a value that matches no entry.
         */
        fun fromIntValue(intValue: Int) = values().first { it.intValue == intValue }
    }
}
