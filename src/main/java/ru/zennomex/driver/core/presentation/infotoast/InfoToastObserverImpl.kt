/*
 * Forwards each in-app notification to the combined listener as a Track event only while the owner
 * is between ON_START and ON_STOP. Notifications that arrive while stopped are queued in arrival
 * order and replayed on the next start.
 */
package ru.zennomex.driver.core.presentation.infotoast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.ui.event.Event2
import app.listeners.CombinedListener
import app.notification.InAppNotification
import app.di16.OrderItemBinder
import java.util.LinkedList

class InfoToastObserverImpl(
    private val featureMediator: CombinedListener
) : OrderItemBinder {

    private var started = false

    private val pendingToasts = LinkedList<InAppNotification>()

    override fun bindItem(notification: InAppNotification) {
        if (started) {
            featureMediator.onResult(Event2.Track(notification))
        } else {
            pendingToasts += notification
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        started = true
        for (notification in pendingToasts) {
            featureMediator.onResult(Event2.Track(notification))
        }
        // Clearing after the loop keeps replayed notifications from being sent again on a later
        // start.
        pendingToasts.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        started = false
    }
}
