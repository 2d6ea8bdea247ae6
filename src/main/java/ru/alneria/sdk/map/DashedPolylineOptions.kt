/*
 * Dash and gap lengths, defaulting to 5 and 2 logical pixels.
 */
package ru.alneria.sdk.map

data class DashedPolylineOptions(
    val dashLength: LogicalPixel = LogicalPixel(5.0f),
    val dashSpaceLength: LogicalPixel = LogicalPixel(2.0f)
) {
    companion object
}
