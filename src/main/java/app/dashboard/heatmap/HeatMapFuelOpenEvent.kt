/*
 * Defines a VersionedEvent with no parameters whose only content is a fixed fuel-open name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapFuelOpenEvent : VersionedEvent("Heat Map - Earnings Dashboard - Fuel Open")
