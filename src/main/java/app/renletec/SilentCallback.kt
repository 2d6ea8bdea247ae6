package app.renletec

/**
 * Does nothing when invoked and keeps no state between calls.
 */
object SilentCallback : () -> Unit {
    override fun invoke() = Unit
}
