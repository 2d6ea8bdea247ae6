/*
 * Builds a VersionedEvent with no parameters that carries a fixed get-priority brand close name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapGetPriorityBrandCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Get Priority (Brand) Close")
