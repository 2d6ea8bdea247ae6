package app.util

object ArrayUtils {

    /** Whether [values] holds [value], by equals. */
    @JvmStatic
    fun <T> contains(value: T, values: Array<out T>): Boolean = values.contains(value)
}
