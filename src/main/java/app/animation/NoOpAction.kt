/*
 * Shared function object that takes no arguments and does nothing.
 */
package app.animation

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
