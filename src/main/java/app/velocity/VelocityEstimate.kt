/*
 * Velocity result with its confidence, the sampled duration and the position change over that
 * time.
 */
package app.velocity

import androidx.compose.ui.geometry.Offset

internal data class VelocityEstimate(
    val pixelsPerSecond: Offset,
    val confidence: Float,
    val durationMillis: Long,
    val offset: Offset
) {
    companion object {
        /**
         * Zero velocity, duration and offset, with confidence 1.
         */
        val ZERO = VelocityEstimate(Offset.Zero, 1f, 0, Offset.Zero)
    }
}
