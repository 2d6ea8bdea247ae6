/*
 * Defines a VersionedEvent with no parameters whose only content is a fixed trips-completed close
 * name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapTripsCompletedCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Trips Completed Close")
