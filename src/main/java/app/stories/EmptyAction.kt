/*
 * A no-argument function that does nothing when called.
 */
package app.stories

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
