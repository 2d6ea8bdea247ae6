package app.slider

import kotlin.math.abs

class ProportionCalculator {

    /** Scales [value] by |divider - rangeEnd| / |rangeStart - rangeEnd|. */
    fun scale(value: Long, rangeStart: Float, rangeEnd: Float, divider: Float): Long {
        // Example: value 1000, range 0..100, divider 25 gives 1000 * 75/100 = 750.
        return (value * (abs(divider - rangeEnd) / abs(rangeStart - rangeEnd))).toLong()
    }

}
