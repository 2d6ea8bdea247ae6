package app.activeorder.di

import app.listeners.ListenerProvider
import app.router.NotificationRouter
import toast.ToastFragment

/**
 * The active order controls' component, as ControlsFragmentFactory builds it: the controls'
 * dependencies and the provider of the screens' feature mediator. It injects the in-app
 * notifications' toasts (toast.ToastFragment) with the mediator, the analytics and the sheets'
 * state tracker.
 */
internal class ActiveOrderControlsComponentImpl(
    val featureMediatorProvider: ListenerProvider,
    val dependencies: ActiveOrderControlsDependencies,
    @Suppress("UNUSED_PARAMETER") marker: Any?
) : ActiveOrderControlsInjector {

    override fun injectActiveOrderControlsMediator(requestor: NotificationRouter) {
        val toasts = requestor as ToastFragment
        toasts.featureMediator = featureMediatorProvider.combinedListener
        toasts.analytics = dependencies.analytics
        toasts.bottomSheetStateOwner = dependencies.router
    }
}
