/*
 * Defines a VersionedEvent with no parameters whose only content is a fixed get-status close name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapGetStatusCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Get Status Close")
