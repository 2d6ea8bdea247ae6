/*
 * Defines a VersionedEvent with no parameters, named for opening the top chart section.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapChartTopOpenEvent : VersionedEvent("Heat Map - Earnings Dashboard - Chart Top Open")
