/*
 * One pointer position paired with the time it was sampled.
 */
package app.velocity

import androidx.compose.ui.geometry.Offset

internal data class PointAtTime(
    val point: Offset,
    val time: Long
)
