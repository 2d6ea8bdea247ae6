/*
 * Defines a VersionedEvent with no parameters, named for closing the bottom chart section.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapChartBottomCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Chart Bottom Close")
