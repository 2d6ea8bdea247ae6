/*
 * Function object taking no arguments; invoking it has no effect.
 */
package app.animation

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
