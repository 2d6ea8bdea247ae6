/*
 * A singleton zero-argument function that ignores each call and returns Unit.
 */
package app.renletec

object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
