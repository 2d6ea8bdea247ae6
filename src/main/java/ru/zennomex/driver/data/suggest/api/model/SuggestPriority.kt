/*
 * HIGH has the largest value (300) and LOW the smallest (100).
 */
package ru.zennomex.driver.data.suggest.api.model

/**
 * Приоритет подсказок.
 */
enum class SuggestPriority(val value: Int) {
    LOW(100),
    MEDIUM(200),
    HIGH(300)
}
