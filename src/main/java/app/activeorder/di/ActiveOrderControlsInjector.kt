/*
 * Injects an active-order controls mediator into the given notification router.
 */
package app.activeorder.di

import app.di26.ComponentDependency
import app.router.NotificationRouter

interface ActiveOrderControlsInjector : ComponentDependency {

    fun injectActiveOrderControlsMediator(requestor: NotificationRouter)
}
