/*
 * Declares a versioned analytics event with a fixed heat map info close name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapInfoCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Info Close")
