/*
 * Defines a VersionedEvent with no parameters, named for closing the top chart section.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapChartTopCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Chart Top Close")
