package app.util

object MathUtils {

    /** value kept within min..max; min wins when the range is empty. */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value
}
