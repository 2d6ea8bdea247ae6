/*
 * One constant per SuggestModel subclass, each set by that subclass itself.
 */
package ru.zennomex.driver.data.suggest.api.model

/**
 * Всевозможные типы sugge'ов.
 */
enum class SuggestType {
    GEO_MINIMAL_SUGGEST,
    NOT_LICENSE_SUPPLY,
    PHOTO_CHECK_SUGGEST
}
