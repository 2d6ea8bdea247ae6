/*
 * Holds one photo check action and computes its remaining time from a timestamp in seconds.
 */
package ru.zennomex.driver.feature.photomoderationv2.api.model.domain

import java.util.concurrent.TimeUnit

data class PhotoCheckActionModel(
    val id: String,
    val alertTitle: String,
    val title: String,
    val alertMessage: String,
    val type: CheckType,
    val timestamp: Long
)

@Suppress("unused")
internal fun PhotoCheckActionModel.computeTtlInMs(): Long {
    /**
     * With timestamp 1000 and now at 998.4 s, now truncates to 998, giving 2000 ms. Past
     * timestamps give 0.
     */
    val deltaInMs = TimeUnit.SECONDS.toMillis(
        timestamp - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
    )
    return if (deltaInMs <= 0L) 0L else deltaInMs
}
