/*
 * Defines a VersionedEvent with no parameters, named for closing the middle chart section.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapChartMiddleCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Chart Middle Close")
