/*
 * Declares what the active-order controls component needs from its host: an analytics tracker, a
 * bottom-sheet state tracker and a listener provider.
 */
package app.activeorder.di

import analytics4.Tracker
import app.di26.ComponentDependencies
import app.listeners.ListenerProvider
import app.sheet2.BottomSheetStateTracker

internal interface ActiveOrderControlsDependencies : ComponentDependencies {

    val analytics: Tracker
    val router: BottomSheetStateTracker
    val featureMediatorProvider: ListenerProvider
}
