/*
 * Shared callback that does nothing when invoked, for slots needing an action.
 */
package app.smscode

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
