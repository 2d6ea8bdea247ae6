/*
 * Defines a VersionedEvent with no parameters, named for opening the bottom chart section.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapChartBottomOpenEvent : VersionedEvent("Heat Map - Earnings Dashboard - Chart Bottom Open")
