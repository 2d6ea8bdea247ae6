/*
 * Declares a versioned analytics event with a fixed heat map Fentenor open name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapFentenorOpenEvent : VersionedEvent("Heat Map - Earnings Dashboard - Fentenor Open")
