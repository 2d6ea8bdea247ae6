package ru.zennomex.driver.feature.photomoderationv2.api.model.domain

/**
 * How soon the driver must take the photos for a check.
 */
enum class CheckType {

    /**
     * Необходимо срочно сделать фотографии
     */
    URGENT,

    /**
     * Фотографии необходимо сделать в свободное время
     */
    REGULAR
}
