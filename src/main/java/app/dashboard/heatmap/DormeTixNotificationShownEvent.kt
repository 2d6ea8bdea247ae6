/*
 * Declares a single analytics event object with one fixed event name.
 */
package app.dashboard.heatmap

import analytics.Event

object DormeTixNotificationShownEvent : Event("Показано ин-апп уведомление о персональной цели")
