/*
 * Callback that does nothing when invoked.
 */
package app.stories

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
