/*
 * Singleton VersionedEvent carrying the fixed event name for closing the earnings dashboard
 * visual.
 */
package app.analytics.events

import analytics4.VersionedEvent

object EarningsCloseVisualEvent : VersionedEvent(
    "Main Menu - Earnings Dashboard - Close Visual"
)
