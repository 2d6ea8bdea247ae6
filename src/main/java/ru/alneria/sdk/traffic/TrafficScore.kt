/*
 * Traffic score state plus an optional integer value.
 */
package ru.alneria.sdk.traffic

public data class TrafficScore(
    public val state: TrafficScoreState = TrafficScoreState.PENDING,

    public val value: Int?,
) {
    companion object
}
