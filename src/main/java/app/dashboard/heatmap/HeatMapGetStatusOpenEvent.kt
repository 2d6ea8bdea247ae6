/*
 * Defines a VersionedEvent with no parameters whose only content is a fixed get-status open name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapGetStatusOpenEvent : VersionedEvent("Heat Map - Earnings Dashboard - Get Status Open")
