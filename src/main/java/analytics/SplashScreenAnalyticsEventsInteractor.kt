package analytics

import analytics4.Tracker
import analytics4.VersionedEvent

/** Sends the splash screen's show and hide events. */
class SplashScreenAnalyticsEventsInteractor(private val tracker: Tracker) {
    fun start() = tracker.dispatchEvent(VersionedEvent("App - Splash - Show", emptyMap()))

    fun finish() = tracker.dispatchEvent(VersionedEvent("App - Splash - Hide", emptyMap()))
}
