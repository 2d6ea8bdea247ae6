/*
 * Function object that builds a new DaggerComponentImpl from the stories dependencies and the flag
 * on each call.
 */
package app.di14

import java.util.Objects

internal class ScreenFactory(
    private val dependencies: StoriesComponent,
    private val isEnabled: Boolean
) : () -> Any {
    override fun invoke(): Any {
        Objects.requireNonNull(dependencies)
        Objects.requireNonNull(isEnabled)
        return DaggerComponentImpl(dependencies, isEnabled, null)
    }
}
