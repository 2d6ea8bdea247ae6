/*
 * Lifecycle observer interface that also accepts an InAppNotification through bindItem.
 */
package app.di16

import androidx.lifecycle.LifecycleObserver as n_2
import app.notification.InAppNotification

interface OrderItemBinder : n_2 {

    fun bindItem(notification: InAppNotification)
}
