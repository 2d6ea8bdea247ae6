package d6

/** Stand-in for the push SDK's fallbacks: h.a counts a failed read as the first initialization. */
object a_2 {
    @JvmField
    val h = Fallbacks()

    class Fallbacks {
        @JvmField
        val a: (Throwable) -> Boolean = { true }
    }
}
