/*
 * Events reported for a notification, each carrying its notification and client ids. A
 * notification can be shown, hidden by a click, swipe or automatically, or have an action clicked
 * with an optional payload.
 */
package app.notification

import app.listeners.Action

sealed class NotificationEvent : Action {

    class Hidden(val notificationId: String, val clientId: String, val hideSource: HideSource) : NotificationEvent() {
        enum class HideSource { CLICK, SWIPE, AUTO }
    }

    class Shown(val notificationId: String, val clientId: String) : NotificationEvent()

    class ActionClicked(val notificationId: String, val clientId: String, val payload: String?): NotificationEvent()
}
