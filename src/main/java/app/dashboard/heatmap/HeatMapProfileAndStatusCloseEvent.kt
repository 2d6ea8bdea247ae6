/*
 * Builds a VersionedEvent with no parameters that carries a fixed profile-and-status close name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapProfileAndStatusCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Profile and Status Close")
