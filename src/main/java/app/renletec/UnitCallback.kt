package app.renletec

/**
 * A () -> Unit singleton whose invoke returns Unit and does nothing.
 */
object UnitCallback : () -> Unit {
    override fun invoke() = Unit
}
