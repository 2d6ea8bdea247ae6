/*
 * Defines a VersionedEvent with no parameters whose only content is a fixed minimal-schedule close
 * name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapMinimalScheduleCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Minimal schedule Close")
