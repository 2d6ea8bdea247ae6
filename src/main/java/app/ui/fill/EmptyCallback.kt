/*
 * A shared callback that does nothing and returns Unit.
 */
package app.ui.fill

object EmptyCallback : Function0<Unit> {

    override fun invoke() = Unit
}
