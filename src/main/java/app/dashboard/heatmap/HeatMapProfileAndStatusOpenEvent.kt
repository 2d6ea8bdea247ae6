/*
 * Builds a VersionedEvent with no parameters that carries a fixed profile-and-status open name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapProfileAndStatusOpenEvent : VersionedEvent("Heat Map - Earnings Dashboard - Profile and Status Open")
