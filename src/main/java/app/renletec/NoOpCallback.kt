/*
 * A singleton function object whose invoke has no effect and returns Unit.
 */
package app.renletec

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
