/*
 * Builds a VersionedEvent with no parameters that carries a fixed buying-shift close name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapBuyingShiftCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Buying Shift Close")
