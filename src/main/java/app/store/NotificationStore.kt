/*
 * Declares dismissing a message by id and observing an order's notifications.
 */
package app.store

import lj.o_2

interface NotificationStore {
    fun dismiss(messageId: String)
    fun observeNotifications(orderId: String): o_2<Unit>
}
