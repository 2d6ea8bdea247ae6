package math

/** Numeric helpers the views use. */
object MathUtils {
    /** The value, raised to min when it is below it. */
    @JvmStatic
    fun clamp(value: Float, min: Float): Float = if (value < min) min else value

    /** The nearest Int, halves rounded up (Math.round). */
    @JvmStatic
    fun round(value: Float): Int = Math.round(value)
}
