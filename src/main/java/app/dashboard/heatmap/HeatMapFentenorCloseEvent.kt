/*
 * Builds a VersionedEvent with no parameters that carries a fixed Fentenor close name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapFentenorCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Fentenor Close")
