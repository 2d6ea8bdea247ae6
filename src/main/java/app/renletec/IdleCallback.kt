/*
 * A singleton callback that does nothing when called and just returns Unit.
 */
package app.renletec

object IdleCallback : () -> Unit {
    override fun invoke() = Unit
}
