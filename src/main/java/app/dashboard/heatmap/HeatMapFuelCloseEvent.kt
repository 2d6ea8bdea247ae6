/*
 * Defines a VersionedEvent with no parameters whose only content is a fixed fuel-close name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapFuelCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Fuel Close")
