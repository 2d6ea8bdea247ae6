/*
 * Singleton VersionedEvent carrying the fixed event name for opening the earnings dashboard
 * visual.
 */
package app.analytics.events

import analytics4.VersionedEvent

object EarningsOpenVisualEvent : VersionedEvent(
    "Main Menu - Earnings Dashboard - Open Visual"
)
