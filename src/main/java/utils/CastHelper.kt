package utils

/** The compiler's null check before a cast: a null value throws with the cast's message. */
object CastHelper {
    @JvmStatic
    fun cast(value: Any?, name: String, message: String): Any = value ?: throw NullPointerException(message)
}
