/*
 * Defines a VersionedEvent with no parameters whose only content is a fixed minimal-schedule open
 * name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapMinimalScheduleOpenEvent : VersionedEvent("Heat Map - Earnings Dashboard - Minimal schedule Open")
