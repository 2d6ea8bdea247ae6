package app.velocity

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import app.math.solveVelocityForAxis
import kotlin.math.abs

/**
 * Ring buffer size; the 21st sample overwrites the oldest one.
 */
private const val HistorySize = 20
/**
 * Samples more than 100 ms older than the newest one are not used.
 */
private const val AssumePointerMoveStoppedMilliseconds = 100
/**
 * A gap over 40 ms between adjacent samples counts as a pause and ends the walk.
 */
private const val AssumePointerPauseDurationMilliseconds = 40
/**
 * With fewer samples than this, velocity is reported as zero.
 */
private const val MinSampleSize = 3

class VelocityTracker2 {

    /** Time and position samples in the tracker. */
    private val samples = arrayOfNulls<PointAtTime>(HistorySize)

    /** The index in the samples array of the newest sample. */
    private var index = 0

    /**
     * Adds a position to [samples] along with the time of the sample.
     *
     * @param eventTime Time of the sample in milliseconds
     * @param position Position of the sample
     */
    fun addSample(eventTime: Long, position: Offset) {
        // The index advances before the write, so it always points at the newest sample. Slot 0
        // stays null until the buffer first wraps.
        index = (index + 1) % HistorySize
        samples[index] = PointAtTime(position, eventTime)
    }

    fun estimateVelocity(): Velocity {
        var sampleCount = 0
        var oldestSample: PointAtTime
        var index = this.index
        val newestSample = samples[index]

        val pointsX = mutableListOf<Float>()
        val pointsY = mutableListOf<Float>()
        val times = mutableListOf<Float>()

        val estimate = if (newestSample != null) {
            // Starting with the most recent PointAtTime sample, iterate backwards while
            // the samples represent continuous motion.
            oldestSample = newestSample
            // The count cap ends the walk after one full lap, so no slot is read twice.
            do {
                val sample = samples[index]

                if (sample == null) {
                    // if the sample is null, it means we don't have enough data to estimate
                    // velocity
                    break
                }

                // Zero for the newest sample, growing as the walk goes back in time.
                val age = (newestSample.time - sample.time).toFloat()
                val delta = abs(sample.time - oldestSample.time).toFloat()
                if (age > AssumePointerMoveStoppedMilliseconds ||
                    delta > AssumePointerPauseDurationMilliseconds
                ) {
                    // The maximum elapsed time between two samples is exceeded so we
                    // treat the samples as being part of an ended movement.
                    break
                }

                sampleCount++

                pointsX.add(sample.point.x)
                pointsY.add(sample.point.y)
                // Times are negative offsets from the newest sample, e.g. 16 ms older gives -16,
                // so t = 0 is now.
                times.add(-age)
                oldestSample = sample

                // Wrap from slot 0 to the last slot to keep walking backwards.
                if (index == 0) {
                    index = HistorySize
                }
                index--
            } while (sampleCount < HistorySize)

            // Fit a polynomial to both axes and put it together
            if (sampleCount >= MinSampleSize) {
                try {
                    // In the degree 2 fit, coefficient 1 is the slope at t = 0. Times 1000 turns
                    // px/ms into px/s.
                    val estimateX = solveVelocityForAxis(times, pointsX, 2)
                    val estimateY = solveVelocityForAxis(times, pointsY, 2)

                    VelocityEstimate(
                        pixelsPerSecond = Offset(
                            x = estimateX.coefficients[1] * 1000,
                            y = estimateY.coefficients[1] * 1000
                        ),
                        confidence = estimateX.confidence * estimateY.confidence,
                        durationMillis = newestSample.time - oldestSample.time,
                        offset = newestSample.point - oldestSample.point
                    )
                } catch (e: IllegalArgumentException) {
                    // The solver rejected the input, so velocity is zero rather than an error.
                    VelocityEstimate.ZERO
                }
            } else {
                // Too few samples: the velocity is zero, but the span covered is still reported.
                VelocityEstimate(
                    pixelsPerSecond = Offset.Zero,
                    confidence = 1f,
                    durationMillis = newestSample.time - oldestSample.time,
                    offset = newestSample.point - oldestSample.point
                )
            }
        } else {
            VelocityEstimate.ZERO
        }

        return Velocity(
            estimate.pixelsPerSecond.x,
            estimate.pixelsPerSecond.y
        )
    }
}
