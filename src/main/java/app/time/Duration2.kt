package app.time

/**
 * A span of time made from whole seconds: of(5L) is five seconds. Java reads it as getMillis(),
 * Kotlin as toMillis().
 */
class Duration2 private constructor(val millis: Long) {

    fun toMillis(): Long = millis

    companion object {
        @JvmStatic
        fun of(seconds: Long): Duration2 = Duration2(seconds * 1000L)
    }
}
