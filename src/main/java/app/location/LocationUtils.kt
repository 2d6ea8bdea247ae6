package app.location

import kotlin.math.abs

object LocationUtils {
    /** A latitude or longitude: a number within ±180 degrees (NaN and infinities are not). */
    @JvmStatic
    fun isValidCoordinate(value: Double): Boolean = abs(value) <= 180.0
}
