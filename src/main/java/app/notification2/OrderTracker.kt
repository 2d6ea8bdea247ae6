/*
 * A tracker whose hub is always the single OrderEventSource created at construction. It forwards
 * user ids to the notification API with false as the second argument.
 */
package app.notification2

import analytics4.Tracker
import analytics4.TrackerHub
import app.notify.NotifyApi

class OrderTracker(
    private val notificationApi: NotifyApi
) : Tracker() {

    val orderEvents = OrderEventSource(notificationApi)

    override val hub: TrackerHub get() = orderEvents

    override fun setUserId(userId: String?) {
        notificationApi.setUserId(userId, false)
    }
}
