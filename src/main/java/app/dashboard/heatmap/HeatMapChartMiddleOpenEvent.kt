/*
 * Defines a VersionedEvent with no parameters, named for opening the middle chart section.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapChartMiddleOpenEvent : VersionedEvent("Heat Map - Earnings Dashboard - Chart Middle Open")
