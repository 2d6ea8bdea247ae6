/*
 * Defines a VersionedEvent with no parameters whose only content is a fixed trips-completed open
 * name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapTripsCompletedOpenEvent : VersionedEvent("Heat Map - Earnings Dashboard - Trips Completed Open")
