package x5

/** Stand-in for the push SDK's fallback that gives a fixed value. */
class r_2(private val value: Boolean) : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean = value
}
