/*
 * Accepts a boolean and does nothing; a no-op callback.
 */
package app.stories

internal object IgnoreBooleanAction : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
