package x5

/** Stand-in for the push SDK's fallback when showing a push fails: not shown. */
object q_2 {
    @JvmField
    val a: (Throwable) -> Boolean = { false }
}
