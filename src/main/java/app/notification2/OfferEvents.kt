/*
 * Maps state listener callbacks to notification events. Entering sends the accept event and
 * exiting sends the reject-offer event; the Int argument is ignored.
 */
package app.notification2

import analytics4.NoOpTracker

class OfferEvents(private val sender: OrderEventSource) : NoOpTracker.NoOpStateListener() {

    override fun onStateEnter(param: Int) {
        sender.notificationApi.collectEvent("cm_driver_accept")
    }

    override fun onStateExit(param: Int) {
        sender.notificationApi.collectEvent("cm_driver_reject_offer")
    }
}
