/*
 * Builds the active-order controls component from the supplied dependencies. It passes the
 * listener provider and the dependencies object separately, with null as the third argument.
 */
package app.activeorder.di

import java.util.Objects

internal class ControlsFragmentFactory(
    val dependencies: ActiveOrderControlsDependencies,
) : Function0<ActiveOrderControlsComponentImpl> {

    override fun invoke(): ActiveOrderControlsComponentImpl {
        val featureMediatorProvider = dependencies.featureMediatorProvider
        // Both checks run before construction, so a missing provider or dependencies object fails
        // here.
        Objects.requireNonNull(featureMediatorProvider)
        Objects.requireNonNull(dependencies)
        return ActiveOrderControlsComponentImpl(featureMediatorProvider, dependencies, null)
    }
}
