package ru.zennomex.driver.api.v1.entity.offer

import java.util.Date

/**
 * Время в секундах, прошедшее с 1970 года
 */
data class UnixTime(val seconds: Double) {
    fun toDate(): Date {
        // Converts seconds to milliseconds and truncates the fraction, so 1.2345 s gives 1234 ms.
        return Date((seconds * 1000).toLong())
    }
}
