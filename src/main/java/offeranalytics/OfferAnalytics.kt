package offeranalytics

import analytics4.Tracker
import analytics4.VersionedEvent

/** Sends the order-offer events to the app's analytics tracker. */
class OfferAnalytics(private val tracker: Tracker) {

    fun track(event: VersionedEvent) = tracker.track(event)
}
