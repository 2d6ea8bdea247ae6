/*
 * Action that does nothing, for places expecting a () -> Unit callback.
 */
package app.chat.callbacks

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
