package app.activeorder.di

import app.listeners.ListenerProvider
import app.router.NotificationRouter

/**
 * The active order controls' component, as ControlsFragmentFactory builds it: the controls'
 * dependencies and the provider of the screens' feature mediator. A NotificationRouter has no
 * injected members, so injecting one sets nothing.
 */
internal class ActiveOrderControlsComponentImpl(
    val featureMediatorProvider: ListenerProvider,
    val dependencies: ActiveOrderControlsDependencies,
    @Suppress("UNUSED_PARAMETER") marker: Any?
) : ActiveOrderControlsInjector {

    override fun injectActiveOrderControlsMediator(requestor: NotificationRouter) = Unit
}
