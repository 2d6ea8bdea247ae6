/*
 * Status and optional score that drive the traffic control's appearance.
 */
package ru.alneria.sdk.traffic

public data class TrafficControlState(
    public val status: TrafficControlStatus = TrafficControlStatus.HIDDEN,
    public val score: Int?,
) {
    companion object
}
