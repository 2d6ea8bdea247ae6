/*
 * Builds a VersionedEvent with no parameters that carries a fixed buying-shift open name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapBuyingShiftOpenEvent : VersionedEvent("Heat Map - Earnings Dashboard - Buying Shift Open")
