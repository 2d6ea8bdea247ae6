/*
 * Immutable zone record with coordinates; times and weekday stay as unparsed strings.
 */
package ru.zennomex.driver.data.suggest.api.model

class HighSurgeZoneModel(
    val zoneId: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val startTime: String,
    val endTime: String,
    val weekday: String,
    val position: Int
)
