/*
 * Builds a VersionedEvent with no parameters that carries a fixed get-priority brand open name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapGetPriorityBrandOpenEvent : VersionedEvent("Heat Map - Earnings Dashboard - Get Priority (Brand) Open")
