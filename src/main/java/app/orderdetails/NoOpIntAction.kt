package app.orderdetails

/**
 * A shared do-nothing callback that ignores its int argument.
 */
object NoOpIntAction : (Int) -> Unit {

    override fun invoke(it: Int) = Unit
}
